/*
 * Stand-in for the weather server the app calls (api.weather-service.example, api.weather.example,
 * api.forecast.example and api.provider.example, all on port 8987), which cannot be had. It answers
 * /weather/api/v1|v2/{now,airquality,forecast,lifeIndex,rain,alarm,news,zhihu,baike,lunar,citymap} with
 * JSON keyed by the app's model field names, worked out from the city nearest the lon/lat asked
 * (stubs/resources/cities.csv) and the date: a seasonal model by latitude, a hash of the city key,
 * a solar formula for sunrise/sunset and a new-moon formula for the lunar date. Pages and images it
 * links to are served under /weather/page/. Start alone: java stubs/server/WeatherServer.java [port]
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Clock;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class WeatherServer implements AutoCloseable {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** The server's clock: "today" for every answer. */
    public static Clock clock = Clock.system(ZONE);
    static final String BASE = "http://api.weather.example:8987";
    static final double MAX_KM = 300;
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String[] DIRS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    static final int[] BEAUFORT_KMH = {1, 3, 9, 16, 24, 34, 44, 56};

    static class City {
        String name, province, city, district, key, parentKey;
        double lat, lon;
    }

    static class Day {
        LocalDate date;
        String type, typeNight;
        int high, low, hum, pres, dir, deg, level;
        boolean wet;
    }

    final List<City> cities = new ArrayList<>();
    final HttpServer server;
    final ExecutorService executor = Executors.newCachedThreadPool();

    public static WeatherServer start(int port) throws IOException {
        return new WeatherServer(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8987;
        start(port);
        System.out.println("WeatherServer on http://127.0.0.1:" + port);
    }

    WeatherServer(int port) throws IOException {
        InputStream in = WeatherServer.class.getResourceAsStream("/cities.csv");
        byte[] csv = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/resources/cities.csv"));
        String[] lines = new String(csv, StandardCharsets.UTF_8).split("\r?\n");
        List<String> head = List.of(lines[0].split(","));
        for (int i = 1; i < lines.length; i++) {
            String[] f = lines[i].split(",", -1);
            if (f.length < head.size()) continue;
            City c = new City();
            c.name = f[head.indexOf("name")];
            c.province = f[head.indexOf("province")];
            c.city = f[head.indexOf("city")];
            c.district = f[head.indexOf("district")];
            c.key = f[head.indexOf("cityKey")];
            c.parentKey = f[head.indexOf("parentKey")];
            c.lat = Double.parseDouble(f[head.indexOf("lat")]);
            c.lon = Double.parseDouble(f[head.indexOf("lon")]);
            cities.add(c);
        }
        // Listens only on the loopback address, not on the remote hosts the app calls, so only
        // clients on this machine can connect to it directly.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Stops the server. */
    @Override
    public void close() {
        server.stop(0);
        executor.shutdown();
    }

    void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) q.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String path = ex.getRequestURI().getPath();
        String name = path.replaceFirst("^/weather/api/v[12]/", "");
        Object body = null;
        byte[] bytes = null;
        String contentType = "application/json; charset=utf-8";
        try {
            // The lon and lat are parsed for every path, news and lunar included, so a malformed
            // lon or lat makes any request fail into the catch below.
            City c = nearest(q.get("lon"), q.get("lat"));
            // Only forecast, lifeIndex, lunar and the lunar page read the date parameter; now,
            // airquality, rain, alarm, news, zhihu and the news page always use the clock's today.
            LocalDate date = q.containsKey("date") ? LocalDate.parse(q.get("date")) : LocalDate.now(clock);
            switch (path.startsWith("/weather/page/") ? path : name) {
                case "now": body = c == null ? obj("code", 1) : now(c); break;
                case "airquality": body = c == null ? obj("code", 1) : air(c, day(c, LocalDate.now(clock))); break;
                case "forecast": body = c == null ? obj("code", 1) : forecast(c, date); break;
                case "lifeIndex": body = obj("lifestyle", c == null ? List.of() : life(c, day(c, date))); break;
                case "rain": body = c == null ? obj("errcode", 1, "msg", "不支持的位置", "data", List.of()) : rain(c); break;
                case "alarm": body = obj("warning", c == null ? List.of() : alarm(c)); break;
                case "news": body = news(); break;
                case "zhihu": body = zhihu(); break;
                case "baike": body = baike(byKey(q.get("id"))); break;
                case "lunar": body = lunar(date); break;
                case "citymap": body = cityMap(q.get("province"), q.get("city"), q.get("district")); break;
                case "/weather/page/news": bytes = newsPage(byKey(q.get("key"))); contentType = "text/html; charset=utf-8"; break;
                case "/weather/page/lunar": bytes = lunarPage(date); contentType = "text/html; charset=utf-8"; break;
                case "/weather/page/image": bytes = png(color(q.get("type"))); contentType = "image/png"; break;
                default: break;
            }
        } catch (RuntimeException e) {
            // A parse error for lon, lat or date ends up here: lunar answers {"success":false} and
            // everything else answers code 2 with the exception text, the lunar page too, because
            // its name is its whole path.
            body = name.equals("lunar") ? obj("success", false) : obj("code", 2, "errcode", 2, "msg", String.valueOf(e));
        }
        int status = 200;
        if (bytes == null && body == null) {
            status = 404;
            body = obj("code", 404, "msg", "no such path: " + path);
        }
        if (bytes == null) bytes = json(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- places ----

    City nearest(String lon, String lat) {
        if (lon == null || lat == null) return null;
        double x = Double.parseDouble(lon), y = Double.parseDouble(lat), best = MAX_KM;
        City found = null;
        for (City c : cities) {
            double dLat = Math.toRadians(c.lat - y), dLon = Math.toRadians(c.lon - x);
            double a = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(y)) * Math.cos(Math.toRadians(c.lat)) * Math.pow(Math.sin(dLon / 2), 2);
            double km = 6371 * 2 * Math.asin(Math.sqrt(a));
            if (km < best) {
                best = km;
                found = c;
            }
        }
        return found;
    }

    City byKey(String key) {
        for (City c : cities) if (c.key.equals(key)) return c;
        return null;
    }

    static String bare(String s) {
        return s == null ? "" : s.replaceFirst("(特别行政区|壮族自治区|回族自治区|维吾尔自治区|自治区|省|市|区|县)$", "");
    }

    /** By district, then city; a city not in the list falls back to its province's main city. */
    Object cityMap(String province, String city, String district) {
        City hit = null;
        for (City c : cities) {
            if (!bare(district).isEmpty() && bare(district).equals(bare(c.district))) hit = c;
        }
        for (City c : cities) {
            if (hit == null && !bare(city).isEmpty() && bare(city).equals(bare(c.city))) hit = c;
        }
        for (City c : cities) {
            if (hit == null && !bare(province).isEmpty() && bare(province).equals(bare(c.province)) && c.key.equals(c.parentKey)) hit = c;
        }
        return hit == null ? obj("code", 1) : obj("code", 0, "data", hit.key, "parentCode", hit.parentKey);
    }

    // ---- the weather model ----

    static int rnd(String seed, int n) {
        long x = seed.hashCode() * 0x9E3779B97F4A7C15L;
        x ^= x >>> 29;
        x *= 0xBF58476D1CE4E5B9L;
        x ^= x >>> 32;
        return (int) Math.floorMod(x, (long) n);
    }

    static String pick(String seed, String[] names, int[] weights) {
        int total = 0;
        for (int w : weights) total += w;
        int r = rnd(seed, total);
        for (int i = 0; i < names.length; i++) {
            r -= weights[i];
            if (r < 0) return names[i];
        }
        return names[0];
    }

    static double clamp(double v) {
        return Math.max(0, Math.min(1, v));
    }

    /** 1 in mid-January, -1 in mid-July. */
    static double winter(LocalDate d) {
        return Math.cos(2 * Math.PI * (d.getDayOfYear() - 20) / 365.0);
    }

    static double meanTemp(City c, double winter) {
        return 26 - 0.6 * Math.max(0, c.lat - 20) - (3 + 0.6 * Math.max(0, c.lat - 18)) * winter;
    }

    /**
     * None of this is observed weather. A city's day depends only on its key and the date, so
     * every endpoint and every repeated request agree on it, and it never changes as the date
     * draws near, unlike a real forecast, which is revised. Each quantity adds its own suffix to
     * the seed, so it draws a separate number from rnd.
     */
    static Day day(City c, LocalDate date) {
        Day d = new Day();
        d.date = date;
        String s = c.key + date;
        double w = winter(date);
        double t = meanTemp(c, w) + (rnd(s + "t", 61) - 30) / 10.0;
        double p = (0.1 + (0.3 * clamp((35 - c.lat) / 15) + 0.1) * (1 - w) / 2) * (c.lon < 100 ? 0.5 : 1);
        d.wet = rnd(s + "p", 1000) < p * 1000;
        if (!d.wet) {
            boolean smog = w > 0.5 && c.lat > 30;
            d.type = pick(s + "y", new String[]{"晴", "多云", "少云", "晴间多云", "阴", "雾", "霾"},
                    new int[]{35, 30, 5, 10, 15, smog ? 3 : 0, smog ? 5 : 0});
            d.typeNight = d.type.equals("阴") || d.type.equals("雾") || d.type.equals("霾") ? d.type
                    : pick(s + "n", new String[]{"晴", "多云", "少云"}, new int[]{5, 4, 1});
        } else if (t < 1) {
            d.type = pick(s + "y", new String[]{"小雪", "中雪", "大雪", "暴雪"}, new int[]{50, 30, 15, 5});
        } else if (t < 4) {
            d.type = pick(s + "y", new String[]{"雨夹雪", "小雪", "小雨"}, new int[]{2, 1, 1});
        } else {
            d.type = pick(s + "y", new String[]{"小雨", "阵雨", "中雨", "雷阵雨", "大雨", "暴雨"},
                    new int[]{30, 20, 20, t > 18 ? 15 : 0, 10, 5});
        }
        if (d.wet) {
            d.typeNight = rnd(s + "n", 10) < 6 ? d.type : "阴";
            t -= 2;
        }
        int range = (d.wet ? 4 : 7) + rnd(s + "r", 6);
        d.high = (int) Math.round(t + range / 2.0);
        d.low = d.high - range;
        d.hum = (int) Math.max(12, Math.min(98, 25 + 100 * p + (d.wet ? 30 : 0) + rnd(s + "h", 15)));
        d.pres = (int) Math.round(1013 + 10 * w - (d.wet ? 5 : 0) + rnd(s + "P", 9) - 4);
        d.dir = Math.floorMod((w > 0 ? 7 : 3) + rnd(s + "d", 3) - 1, 8);
        d.deg = Math.floorMod(d.dir * 45 + rnd(s + "g", 41) - 20, 360);
        d.level = Integer.parseInt(pick(s + "l", new String[]{"1", "2", "3", "4", "5", "6", "7"}, new int[]{15, 30, 30, 15, 6, 3, 1}));
        return d;
    }

    /** Minutes after local (UTC+8) midnight of sunrise or sunset, from the NOAA approximation. */
    static int sun(City c, LocalDate date, boolean rise) {
        double g = 2 * Math.PI / 365 * (date.getDayOfYear() - 1);
        double eqTime = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        double lat = Math.toRadians(c.lat);
        double cosHa = Math.cos(Math.toRadians(90.833)) / (Math.cos(lat) * Math.cos(decl)) - Math.tan(lat) * Math.tan(decl);
        double ha = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosHa))));
        return (int) Math.round(720 - 4 * (c.lon + (rise ? ha : -ha)) - eqTime + 480);
    }

    static String hhmm(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    static String notice(String type) {
        if (type.contains("雪")) return "雪天路滑，出行注意安全";
        if (type.contains("雨")) return "出门记得带伞";
        if (type.equals("雾") || type.equals("霾")) return "能见度低，外出请戴口罩";
        if (type.contains("晴")) return "天气晴好，注意防晒";
        return "天气不错，适合出行";
    }

    Map<String, Object> now(City c) {
        LocalDateTime time = LocalDateTime.now(clock);
        Day d = day(c, time.toLocalDate()), next = day(c, time.toLocalDate().plusDays(1));
        double h = time.getHour() + time.getMinute() / 60.0;
        // The current temperature is modelled rather than measured: f climbs from 0 at 05:00 to 1
        // at 14:00 and then falls back. For example, at 04:00 floorMod(-10, 24) = 14 gives f ≈
        // 0.011, which is just above the day's low.
        double f = h >= 5 && h < 14 ? (1 - Math.cos(Math.PI * (h - 5) / 9)) / 2 : (1 + Math.cos(Math.PI * Math.floorMod((int) h - 14, 24) / 15)) / 2;
        int minute = time.getHour() * 60 + time.getMinute();
        String cond = minute >= sun(c, d.date, true) && minute < sun(c, d.date, false) ? d.type : d.typeNight;
        String page = BASE + "/weather/page/news?key=" + c.key;
        List<Object> hints = new ArrayList<>();
        hints.add(obj("text", String.format("%s现在%s，%d℃，湿度%d%%", c.name, cond, Math.round(d.low + (d.high - d.low) * f), d.hum), "url", page));
        if (d.wet) hints.add(obj("text", "今天有" + d.type + "，" + notice(d.type), "url", page));
        if (d.high - d.low >= 10) hints.add(obj("text", "今天昼夜温差较大，注意增减衣物", "url", page));
        if (Math.abs(next.high - d.high) >= 5) hints.add(obj("text", String.format("明天%s%d度", next.high < d.high ? "降温" : "升温", Math.abs(next.high - d.high)), "url", page));
        String voice = String.format("%s今天%s%s，气温%d到%d度，%s%d级，%s", c.name, d.type,
                d.type.equals(d.typeNight) ? "" : "转" + d.typeNight, d.low, d.high, DIRS[d.dir], d.level, notice(d.type));
        return obj("code", 0, "date", d.date.toString(), "condTxt", cond, "tmp", "" + Math.round(d.low + (d.high - d.low) * f),
                "hum", "" + d.hum, "pres", "" + d.pres, "windDir", DIRS[d.dir], "windSc", "" + d.level,
                "sunrise", hhmm(sun(c, d.date, true)), "sunset", hhmm(sun(c, d.date, false)), "voice", voice, "hints", hints);
    }

    Map<String, Object> forecast(City c, LocalDate from) {
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Day d = day(c, from.plusDays(i));
            days.add(obj("ymd", d.date.toString(), "week", WEEK[d.date.getDayOfWeek().getValue() - 1],
                    "high", "高温 " + d.high + "℃", "low", "低温 " + d.low + "℃", "type", d.type, "typeNight", d.typeNight,
                    "fx", DIRS[d.dir], "fl", "" + d.level, "windSpd", "" + BEAUFORT_KMH[d.level], "windDeg", "" + d.deg,
                    "sunrise", hhmm(sun(c, d.date, true)), "sunset", hhmm(sun(c, d.date, false)),
                    "hum", "" + d.hum, "pres", "" + d.pres, "notice", notice(d.type)));
        }
        return obj("code", 0, "dailyForecast", days);
    }

    static int iaqi(double v, double[] limits) {
        int[] steps = {0, 50, 100, 150, 200, 300, 400, 500};
        for (int i = 1; i < limits.length; i++) {
            if (v <= limits[i]) return (int) Math.round(steps[i - 1] + (steps[i] - steps[i - 1]) * (v - limits[i - 1]) / (limits[i] - limits[i - 1]));
        }
        return 500;
    }

    Map<String, Object> air(City c, Day d) {
        String s = c.key + d.date + "air";
        double factor = d.type.equals("霾") ? 2.5 : d.type.equals("雾") ? 1.5 : d.wet ? 0.5 : 1;
        double pm25 = (15 + 60 * clamp((c.lat - 25) / 15) * clamp(winter(d.date) + 0.3) + rnd(s, 30)) * factor;
        double pm10 = pm25 * (1.3 + rnd(s + "10", 50) / 100.0) + (c.lon < 110 && c.lat > 34 ? 40 : 0);
        int a25 = iaqi(pm25, new double[]{0, 35, 75, 115, 150, 250, 350, 500});
        int a10 = iaqi(pm10, new double[]{0, 50, 150, 250, 350, 420, 500, 600});
        return obj("code", 0, "aqi", "" + Math.max(a25, a10), "pm25", "" + Math.round(pm25), "pm10", "" + Math.round(pm10),
                "no2", "" + (15 + rnd(s + "no2", 40)), "so2", "" + (3 + rnd(s + "so2", 12)),
                "co", String.format("%.1f", 0.3 + rnd(s + "co", 12) / 10.0), "o3", "" + (40 + Math.round(60 * (1 - winter(d.date))) + rnd(s + "o3", 30)));
    }

    static String band(double v, double[] limits, String... words) {
        int i = 0;
        while (i < limits.length && v > limits[i]) i++;
        return words[i];
    }

    List<Object> life(City c, Day d) {
        double t = (d.high + d.low) / 2.0;
        int aqi = Integer.parseInt((String) air(c, d).get("aqi"));
        boolean sunny = d.type.contains("晴") || d.type.equals("少云");
        double uv = (sunny ? 2 : d.wet ? 0 : 1) + 2 * clamp((35 - c.lat) / 20) + clamp(1 - winter(d.date));
        List<Object> list = new ArrayList<>();
        String[][] rows = {
                {"comf", band(Math.abs(t - 20), new double[]{4, 8, 12}, "舒适", "较舒适", "较不舒适", "不舒适"), "体感温度约" + Math.round(t) + "℃"},
                {"drsg", band(t, new double[]{-5, 5, 12, 18, 24, 28}, "寒冷", "冷", "较冷", "较舒适", "舒适", "热", "炎热"), "白天最高" + d.high + "℃，夜间最低" + d.low + "℃，请按温度穿衣"},
                {"flu", band(d.high - d.low + (t < 10 ? 4 : 0), new double[]{6, 10}, "少发", "较易发", "易发"), "昼夜温差" + (d.high - d.low) + "℃"},
                {"sport", d.wet || aqi > 150 ? "较不宜" : t > 30 || t < 0 ? "较适宜" : "适宜", d.type + "，空气质量指数" + aqi},
                {"trav", d.wet ? "一般" : t > 8 && t < 28 ? "适宜" : "较适宜", "天气" + d.type + "，" + DIRS[d.dir] + d.level + "级"},
                {"uv", band(uv, new double[]{1, 2, 3, 4}, "最弱", "弱", "中等", "强", "很强"), sunny ? "阳光较强，外出注意防护" : "云层较多，紫外线较弱"},
                {"cw", d.wet || day(c, d.date.plusDays(1)).wet ? "不宜" : d.level >= 5 ? "较不宜" : "适宜", "今明两天" + (d.wet ? "有降水" : "天气" + d.type)},
                {"air", band(aqi, new double[]{50, 100, 150, 200}, "优", "良", "中", "较差", "很差"), "空气质量指数" + aqi},
                {"airc", d.wet ? "不宜" : d.hum > 70 ? "较不宜" : "适宜", "湿度" + d.hum + "%"},
                {"spi", band(uv, new double[]{1, 2, 3}, "弱", "中等", "强", "极强"), sunny ? "外出请涂抹防晒霜" : "防晒需求不高"},
        };
        for (String[] r : rows) list.add(obj("type", r[0], "brf", r[1], "txt", r[1] + "。" + r[2] + "。"));
        return list;
    }

    /**
     * The two-hour precipitation is not a nowcast. It is a sine clipped at zero over 24
     * five-minute slots. The day's condition sets its height and a city-and-hour hash sets its
     * phase. On a dry day, or under 阴, the base is 0, so every slot is 0 and the message says no
     * rain.
     */
    Map<String, Object> rain(City c) {
        LocalDateTime time = LocalDateTime.now(clock).withSecond(0).withNano(0);
        time = time.minusMinutes(time.getMinute() % 5);
        Day d = day(c, time.toLocalDate());
        int minute = time.getHour() * 60 + time.getMinute();
        String cond = minute >= sun(c, d.date, true) && minute < sun(c, d.date, false) ? d.type : d.typeNight;
        boolean snow = cond.contains("雪") && !cond.contains("雨");
        double base = !d.wet || cond.equals("阴") ? 0 : cond.contains("暴") ? 20 : cond.contains("大") ? 10 : cond.contains("中") || cond.contains("雷") ? 5 : 1.2;
        double phase = rnd(c.key + time.toLocalDate() + time.getHour(), 628) / 100.0;
        List<Object> data = new ArrayList<>();
        int start = -1, stop = -1;
        for (int i = 0; i < 24; i++) {
            double v = Math.max(0, base * Math.sin(phase + i * 0.2));
            if (v > 0 && start < 0) start = i * 5;
            if (v == 0 && start >= 0 && stop < 0) stop = i * 5;
            String level = v <= 0 ? "" : snow ? band(v, new double[]{1, 3}, "小雪", "中雪", "大雪")
                    : band(v, new double[]{2.5, 8, 16}, "小雨", "中雨", "大雨", "暴雨");
            data.add(obj("time", time.plusMinutes(i * 5L).format(MINUTE), "value", String.format("%.2f", v), "level", level));
        }
        String word = snow ? "雪" : "雨";
        String msg = start < 0 ? "未来两小时不会下" + word + "，放心出门吧"
                : start > 0 ? start + "分钟后开始下" + word + "，出门记得带伞"
                : stop > 0 ? word + "将在" + stop + "分钟后停止" : word + "会持续两小时以上";
        return obj("errcode", 0, "msg", msg, "data", data);
    }

    /**
     * These warnings are not issued by any weather office. Each one comes from a threshold on the
     * modelled day; for example, a high of 37 ℃ gives 橙色 高温, and the text uses the city's name
     * only as wording.
     */
    List<Object> alarm(City c) {
        LocalDate today = LocalDate.now(clock);
        Day d = day(c, today), before = day(c, today.minusDays(1));
        List<Object> list = new ArrayList<>();
        String[][] checks = {
                {"高温", d.high >= 40 ? "红色" : d.high >= 37 ? "橙色" : d.high >= 35 ? "黄色" : null, "最高气温将达" + d.high + "℃"},
                {"寒潮", before.low - d.low >= 12 ? "橙色" : before.low - d.low >= 8 ? "蓝色" : null, "最低气温将下降" + (before.low - d.low) + "℃"},
                {"暴雨", d.type.equals("暴雨") ? "黄色" : d.type.equals("大雨") && d.hum > 90 ? "蓝色" : null, "将出现" + d.type},
                {"暴雪", d.type.equals("暴雪") ? "黄色" : d.type.equals("大雪") ? "蓝色" : null, "将出现" + d.type},
                {"大风", d.level >= 7 ? "黄色" : d.level >= 6 ? "蓝色" : null, "将出现" + DIRS[d.dir] + d.level + "级"},
                {"大雾", d.type.equals("雾") ? "黄色" : null, "能见度将低于500米"},
                {"霾", d.type.equals("霾") ? "黄色" : null, "将出现中度霾"},
        };
        for (String[] w : checks) {
            if (w[1] == null) continue;
            String title = c.city + "气象台发布" + w[0] + w[1] + "预警";
            list.add(obj("title", title, "level", w[1], "text", c.city + "气象台" + today + "发布" + w[0] + w[1] + "预警：预计今天" + c.name + w[2] + "，请注意防范。"));
        }
        return list;
    }

    /**
     * The feed carries no articles. Its eight items are today's modelled weather for every fifth
     * city, starting from a date-hashed index, dated 37 minutes apart going back from now, and
     * each one links to this server's own page.
     */
    Map<String, Object> news() {
        LocalDateTime time = LocalDateTime.now(clock).withSecond(0).withNano(0);
        List<Object> items = new ArrayList<>();
        int first = rnd(time.toLocalDate().toString(), cities.size());
        for (int i = 0; i < 8; i++) {
            City c = cities.get((first + i * 5) % cities.size());
            Day d = day(c, time.toLocalDate());
            items.add(obj("image", BASE + "/weather/page/image?type=" + URLEncoder.encode(d.type, StandardCharsets.UTF_8),
                    "title", String.format("%s今日%s，%d~%d℃，%s%d级", c.name, d.type, d.low, d.high, DIRS[d.dir], d.level),
                    "time", time.minusMinutes(i * 37L).format(MINUTE), "url", BASE + "/weather/page/news?key=" + c.key));
        }
        return obj("data", items);
    }

    /** The hot list: a card per city of today's weather, its notice as hint and its page as url. */
    Map<String, Object> zhihu() {
        LocalDate today = LocalDate.now(clock);
        List<Object> items = new ArrayList<>();
        int first = rnd("zhihu" + today, cities.size());
        for (int i = 0; i < 6; i++) {
            City c = cities.get((first + i * 7) % cities.size());
            Day d = day(c, today);
            items.add(obj("image", BASE + "/weather/page/image?type=" + URLEncoder.encode(d.type, StandardCharsets.UTF_8),
                    "title", String.format("%s今天%s，%d~%d℃", c.name, d.type, d.low, d.high),
                    "hint", notice(d.type), "url", BASE + "/weather/page/news?key=" + c.key));
        }
        return obj("data", items);
    }

    Map<String, Object> baike(City c) {
        if (c == null) return obj("code", 1);
        double jan = meanTemp(c, 1), jul = meanTemp(c, -1);
        String climate = c.lon < 100 && c.lat > 34 ? "温带大陆性" : c.lat > 34 ? "温带季风" : c.lat > 22.5 ? "亚热带季风" : "热带季风";
        return obj("code", 0,
                "cityIntroduce", String.format("%s位于%s，地处北纬%.2f°、东经%.2f°。", c.name, c.province, c.lat, c.lon),
                "weatherIntroduce", String.format("%s属%s气候，年平均气温约%d℃，一月平均约%d℃，七月平均约%d℃。",
                        c.name, climate, Math.round((jan + jul) / 2), Math.round(jan), Math.round(jul)));
    }

    // ---- lunar calendar: Meeus's new moons and the sun's longitude, Beijing time ----

    static double newMoon(long k) {
        double t = k / 1236.85, e = 1 - 0.002516 * t;
        double m = Math.toRadians(2.5534 + 29.10535670 * k), mp = Math.toRadians(201.5643 + 385.81693528 * k);
        double f = Math.toRadians(160.7108 + 390.67050284 * k), om = Math.toRadians(124.7746 - 1.56375588 * k);
        return 2451550.09766 + 29.530588861 * k + 0.00015437 * t * t - 0.40720 * Math.sin(mp) + 0.17241 * e * Math.sin(m)
                + 0.01608 * Math.sin(2 * mp) + 0.01039 * Math.sin(2 * f) + 0.00739 * e * Math.sin(mp - m)
                - 0.00514 * e * Math.sin(mp + m) + 0.00208 * e * e * Math.sin(2 * m) - 0.00111 * Math.sin(mp - 2 * f)
                - 0.00057 * Math.sin(mp + 2 * f) + 0.00056 * e * Math.sin(2 * mp + m) - 0.00042 * Math.sin(3 * mp)
                - 0.00017 * Math.sin(om) - 0.0008;
    }

    /** Day number (JDN) in Beijing of the new moon k. */
    static long newMoonDay(long k) {
        return (long) Math.floor(newMoon(k) + 0.5 + 8 / 24.0);
    }

    static int sunSector(long jdn) {
        double n = jdn - 0.5 - 8 / 24.0 - 2451545.0, g = Math.toRadians(357.528 + 0.9856003 * n);
        double lambda = 280.460 + 0.9856474 * n + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g);
        return (int) Math.floorMod((long) Math.floor(lambda / 30), 12L);
    }

    /** Month number of lunation k; negative for a leap month, which holds no major solar term. */
    static int lunarMonth(long k) {
        int a = sunSector(newMoonDay(k)), b = sunSector(newMoonDay(k + 1));
        if (a == b) return -Math.abs(lunarMonth(k - 1));
        int m = Math.floorMod(b - 10, 12);
        return m == 0 ? 12 : m;
    }

    static String yinli(LocalDate date) {
        long jdn = date.toEpochDay() + 2440588;
        long k = (long) Math.floor((jdn - 2451550.1) / 29.530588861);
        while (newMoonDay(k + 1) <= jdn) k++;
        while (newMoonDay(k) > jdn) k--;
        int day = (int) (jdn - newMoonDay(k)) + 1, month = lunarMonth(k);
        int year = Math.abs(month) >= 11 && date.getMonthValue() <= 2 ? date.getYear() - 1 : date.getYear();
        String digits = "一二三四五六七八九十";
        String[] months = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
        String dayText = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十"
                : "初十廿".charAt((day - 1) / 10) + "" + digits.charAt((day - 1) % 10);
        return "甲乙丙丁戊己庚辛壬癸".charAt(Math.floorMod(year - 4, 10)) + "" + "子丑寅卯辰巳午未申酉戌亥".charAt(Math.floorMod(year - 4, 12))
                + "年" + (month < 0 ? "闰" : "") + months[Math.abs(month) - 1] + "月" + dayText;
    }

    static Map<String, Object> lunar(LocalDate date) {
        String[] acts = {"祭祀", "祈福", "出行", "嫁娶", "开市", "交易", "纳财", "动土", "安床", "入宅",
                "移徙", "修造", "栽种", "求医", "会友", "沐浴", "理发", "破土", "安葬", "开仓"};
        // The yi and ji lists come from no almanac. The day's place in a 60-day cycle picks a
        // start in the fixed list of 20 acts, and ji takes the four acts ten places further on, so
        // the two lists never share an act.
        int cycle = (int) Math.floorMod(date.toEpochDay() + 2440588 + 49, 60L), start = cycle * 7 % 20;
        StringBuilder yi = new StringBuilder(), ji = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            yi.append(i > 0 ? " " : "").append(acts[(start + i) % 20]);
            ji.append(i > 0 ? " " : "").append(acts[(start + 10 + i) % 20]);
        }
        return obj("success", true, "result", obj("yangli", date.toString(), "yinli", yinli(date), "yi", yi.toString(), "ji", ji.toString()),
                "url", BASE + "/weather/page/lunar?date=" + date);
    }

    // ---- pages and images the JSON links to ----

    byte[] newsPage(City c) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>天气</title></head><body>");
        if (c == null) {
            b.append("<p>未知城市</p>");
        } else {
            b.append("<h1>").append(c.name).append("未来七天天气</h1><ul>");
            for (int i = 0; i < 7; i++) {
                Day d = day(c, LocalDate.now(clock).plusDays(i));
                b.append(String.format("<li>%s %s %d~%d℃ %s%d级</li>", d.date, d.type, d.low, d.high, DIRS[d.dir], d.level));
            }
            b.append("</ul>");
        }
        return b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    static byte[] lunarPage(LocalDate date) {
        Map<String, Object> r = (Map<String, Object>) lunar(date).get("result");
        return String.format("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>黄历</title></head><body>"
                + "<h1>%s</h1><p>农历%s</p><p>宜：%s</p><p>忌：%s</p></body></html>",
                date, r.get("yinli"), r.get("yi"), r.get("ji")).getBytes(StandardCharsets.UTF_8);
    }

    static int color(String type) {
        String t = type == null ? "" : type;
        // The linked images are single colour blocks rather than photos. 雪 is tested before 雨, so
        // 雨夹雪 gets the snow colour.
        return t.contains("雪") ? 0xDDE7F0 : t.contains("雨") ? 0x3A7BD5 : t.contains("雾") || t.contains("霾") ? 0xB3A48A
                : t.contains("晴") ? 0xF5A623 : t.contains("阴") ? 0x7F8C99 : 0x9DB4C9;
    }

    /** A 96x64 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        int w = 96, h = 64;
        byte[] rows = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                rows[i] = (byte) (rgb >> 16);
                rows[i + 1] = (byte) (rgb >> 8);
                rows[i + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- JSON ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        StringBuilder b = new StringBuilder();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(b.length() == 0 ? "{" : ",").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return b.length() == 0 ? "{}" : b.append('}').toString();
        }
        if (o instanceof List) {
            for (Object e : (List<?>) o) b.append(b.length() == 0 ? "[" : ",").append(json(e));
            return b.length() == 0 ? "[]" : b.append(']').toString();
        }
        b.append('"');
        for (char ch : o.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }
}
