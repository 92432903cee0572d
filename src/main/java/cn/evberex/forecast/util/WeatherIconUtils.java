/*
 * Turns a weather condition text and a night flag into a drawable resource id. WEATHER_ICONS holds
 * each condition word twice, once plain and once with an "n" suffix for night. getWeatherIcon
 * builds the key from the text and the flag. If that key misses, it falls back to the day key and
 * then to the drawable that 阴 also uses.
 */
package cn.evberex.forecast.util;

import cn.evberex.forecast.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 天气图标相关的工具类
 */

public class WeatherIconUtils {

    /**
     * Keys must equal the condition text exactly, including the slash in entries such as 强风/劲风. No
     * trimming or partial matching is done.
     */
    public static final Map<String, Integer> WEATHER_ICONS = new HashMap<>();

    static {
        // 以n结尾的是夜间图标
        WEATHER_ICONS.put("晴", R.drawable.weather_icon_100);
        // Only 晴, 多云, 少云, 晴间多云, 阵雨, 强阵雨, 阵雨夹雪, 阵雪, 热 and 未知 have a separate night drawable ending
        // in n. Every other night key repeats its day drawable.
        WEATHER_ICONS.put("晴n", R.drawable.weather_icon_100n);
        WEATHER_ICONS.put("多云", R.drawable.weather_icon_101);
        WEATHER_ICONS.put("多云n", R.drawable.weather_icon_101n);
        WEATHER_ICONS.put("少云", R.drawable.weather_icon_102);
        WEATHER_ICONS.put("少云n", R.drawable.weather_icon_102n);
        WEATHER_ICONS.put("晴间多云", R.drawable.weather_icon_103);
        WEATHER_ICONS.put("晴间多云n", R.drawable.weather_icon_103n);
        WEATHER_ICONS.put("阴", R.drawable.weather_icon_104);
        WEATHER_ICONS.put("阴n", R.drawable.weather_icon_104);
        // The wind words from 有风 to 热带风暴 take drawables 200 through 213 in order, one per word.
        WEATHER_ICONS.put("有风", R.drawable.weather_icon_200);
        WEATHER_ICONS.put("有风n", R.drawable.weather_icon_200);
        WEATHER_ICONS.put("平静", R.drawable.weather_icon_201);
        WEATHER_ICONS.put("平静n", R.drawable.weather_icon_201);
        WEATHER_ICONS.put("微风", R.drawable.weather_icon_202);
        WEATHER_ICONS.put("微风n", R.drawable.weather_icon_202);
        WEATHER_ICONS.put("和风", R.drawable.weather_icon_203);
        WEATHER_ICONS.put("和风n", R.drawable.weather_icon_203);
        WEATHER_ICONS.put("清风", R.drawable.weather_icon_204);
        WEATHER_ICONS.put("清风n", R.drawable.weather_icon_204);
        WEATHER_ICONS.put("强风/劲风", R.drawable.weather_icon_205);
        WEATHER_ICONS.put("强风/劲风n", R.drawable.weather_icon_205);
        WEATHER_ICONS.put("疾风", R.drawable.weather_icon_206);
        WEATHER_ICONS.put("疾风n", R.drawable.weather_icon_206);
        WEATHER_ICONS.put("大风", R.drawable.weather_icon_207);
        WEATHER_ICONS.put("大风n", R.drawable.weather_icon_207);
        WEATHER_ICONS.put("烈风", R.drawable.weather_icon_208);
        WEATHER_ICONS.put("烈风n", R.drawable.weather_icon_208);
        WEATHER_ICONS.put("风暴", R.drawable.weather_icon_209);
        WEATHER_ICONS.put("风暴n", R.drawable.weather_icon_209);
        WEATHER_ICONS.put("狂爆风", R.drawable.weather_icon_210);
        WEATHER_ICONS.put("狂爆风n", R.drawable.weather_icon_210);
        WEATHER_ICONS.put("飓风", R.drawable.weather_icon_211);
        WEATHER_ICONS.put("飓风n", R.drawable.weather_icon_211);
        WEATHER_ICONS.put("龙卷风", R.drawable.weather_icon_212);
        WEATHER_ICONS.put("龙卷风n", R.drawable.weather_icon_212);
        WEATHER_ICONS.put("热带风暴", R.drawable.weather_icon_213);
        WEATHER_ICONS.put("热带风暴n", R.drawable.weather_icon_213);
        // The single rain terms from 阵雨 to 冻雨 take drawables 300 through 313 in order.
        WEATHER_ICONS.put("阵雨", R.drawable.weather_icon_300);
        WEATHER_ICONS.put("阵雨n", R.drawable.weather_icon_300n);
        WEATHER_ICONS.put("强阵雨", R.drawable.weather_icon_301);
        WEATHER_ICONS.put("强阵雨n", R.drawable.weather_icon_301n);
        WEATHER_ICONS.put("雷阵雨", R.drawable.weather_icon_302);
        WEATHER_ICONS.put("雷阵雨n", R.drawable.weather_icon_302);
        WEATHER_ICONS.put("强雷阵雨", R.drawable.weather_icon_303);
        WEATHER_ICONS.put("强雷阵雨n", R.drawable.weather_icon_303);
        WEATHER_ICONS.put("雷阵雨伴有冰雹", R.drawable.weather_icon_304);
        WEATHER_ICONS.put("雷阵雨伴有冰雹n", R.drawable.weather_icon_304);
        WEATHER_ICONS.put("小雨", R.drawable.weather_icon_305);
        WEATHER_ICONS.put("小雨n", R.drawable.weather_icon_305);
        WEATHER_ICONS.put("中雨", R.drawable.weather_icon_306);
        WEATHER_ICONS.put("中雨n", R.drawable.weather_icon_306);
        WEATHER_ICONS.put("大雨", R.drawable.weather_icon_307);
        WEATHER_ICONS.put("大雨n", R.drawable.weather_icon_307);
        WEATHER_ICONS.put("极端降雨", R.drawable.weather_icon_308);
        WEATHER_ICONS.put("极端降雨n", R.drawable.weather_icon_308);
        WEATHER_ICONS.put("毛毛雨/细雨", R.drawable.weather_icon_309);
        WEATHER_ICONS.put("毛毛雨/细雨n", R.drawable.weather_icon_309);
        WEATHER_ICONS.put("暴雨", R.drawable.weather_icon_310);
        WEATHER_ICONS.put("暴雨n", R.drawable.weather_icon_310);
        WEATHER_ICONS.put("大暴雨", R.drawable.weather_icon_311);
        WEATHER_ICONS.put("大暴雨n", R.drawable.weather_icon_311);
        WEATHER_ICONS.put("特大暴雨", R.drawable.weather_icon_312);
        WEATHER_ICONS.put("特大暴雨n", R.drawable.weather_icon_312);
        WEATHER_ICONS.put("冻雨", R.drawable.weather_icon_313);
        WEATHER_ICONS.put("冻雨n", R.drawable.weather_icon_313);
        // The "A到B" range phrases have no drawable of their own. 小到中雨 and 中到大雨 both use the 中雨
        // drawable, 大到暴雨 uses 大雨's, and 暴雨到大暴雨 uses 暴雨's.
        WEATHER_ICONS.put("小到中雨", R.drawable.weather_icon_306);
        WEATHER_ICONS.put("小到中雨n", R.drawable.weather_icon_306);
        WEATHER_ICONS.put("中到大雨", R.drawable.weather_icon_306);
        WEATHER_ICONS.put("中到大雨n", R.drawable.weather_icon_306);
        WEATHER_ICONS.put("大到暴雨", R.drawable.weather_icon_307);
        WEATHER_ICONS.put("大到暴雨n", R.drawable.weather_icon_307);
        WEATHER_ICONS.put("暴雨到大暴雨", R.drawable.weather_icon_310);
        WEATHER_ICONS.put("暴雨到大暴雨n", R.drawable.weather_icon_310);
        // 大暴雨到特大暴雨 uses the 极端降雨 drawable 308, not the one for 大暴雨 or 特大暴雨.
        WEATHER_ICONS.put("大暴雨到特大暴雨", R.drawable.weather_icon_308);
        WEATHER_ICONS.put("大暴雨到特大暴雨n", R.drawable.weather_icon_308);
        // The bare word 雨 shares the 小雪-style fallback of its group: it uses the same drawable as
        // 小雨.
        WEATHER_ICONS.put("雨", R.drawable.weather_icon_305);
        WEATHER_ICONS.put("雨n", R.drawable.weather_icon_305);
        // The snow terms from 小雪 to 阵雪 take drawables 400 through 407 in order.
        WEATHER_ICONS.put("小雪", R.drawable.weather_icon_400);
        WEATHER_ICONS.put("小雪n", R.drawable.weather_icon_400);
        WEATHER_ICONS.put("中雪", R.drawable.weather_icon_401);
        WEATHER_ICONS.put("中雪n", R.drawable.weather_icon_401);
        WEATHER_ICONS.put("大雪", R.drawable.weather_icon_402);
        WEATHER_ICONS.put("大雪n", R.drawable.weather_icon_402);
        WEATHER_ICONS.put("暴雪", R.drawable.weather_icon_403);
        WEATHER_ICONS.put("暴雪n", R.drawable.weather_icon_403);
        WEATHER_ICONS.put("雨夹雪", R.drawable.weather_icon_404);
        WEATHER_ICONS.put("雨夹雪n", R.drawable.weather_icon_404);
        WEATHER_ICONS.put("雨雪天气", R.drawable.weather_icon_405);
        WEATHER_ICONS.put("雨雪天气n", R.drawable.weather_icon_405);
        WEATHER_ICONS.put("阵雨夹雪", R.drawable.weather_icon_406);
        WEATHER_ICONS.put("阵雨夹雪n", R.drawable.weather_icon_406n);
        WEATHER_ICONS.put("阵雪", R.drawable.weather_icon_407);
        WEATHER_ICONS.put("阵雪n", R.drawable.weather_icon_407n);
        // Snow ranges take their lower bound's drawable: 小到中雪 uses 小雪's, 中到大雪 uses 中雪's, and 大到暴雪
        // uses 大雪's. The bare 雪 also uses 小雪's.
        WEATHER_ICONS.put("小到中雪", R.drawable.weather_icon_400);
        WEATHER_ICONS.put("小到中雪n", R.drawable.weather_icon_400);
        WEATHER_ICONS.put("中到大雪", R.drawable.weather_icon_401);
        WEATHER_ICONS.put("中到大雪n", R.drawable.weather_icon_401);
        WEATHER_ICONS.put("大到暴雪", R.drawable.weather_icon_402);
        WEATHER_ICONS.put("大到暴雪n", R.drawable.weather_icon_402);
        WEATHER_ICONS.put("雪", R.drawable.weather_icon_400);
        WEATHER_ICONS.put("雪n", R.drawable.weather_icon_400);
        // Mist, fog, haze, blowing sand, floating dust and the sandstorm words use the 500 series.
        WEATHER_ICONS.put("薄雾", R.drawable.weather_icon_500);
        WEATHER_ICONS.put("薄雾n", R.drawable.weather_icon_500);
        WEATHER_ICONS.put("雾", R.drawable.weather_icon_501);
        WEATHER_ICONS.put("雾n", R.drawable.weather_icon_501);
        WEATHER_ICONS.put("霾", R.drawable.weather_icon_502);
        WEATHER_ICONS.put("霾n", R.drawable.weather_icon_502);
        WEATHER_ICONS.put("扬沙", R.drawable.weather_icon_503);
        WEATHER_ICONS.put("扬沙n", R.drawable.weather_icon_503);
        WEATHER_ICONS.put("浮尘", R.drawable.weather_icon_504);
        WEATHER_ICONS.put("浮尘n", R.drawable.weather_icon_504);
        WEATHER_ICONS.put("沙尘暴", R.drawable.weather_icon_507);
        WEATHER_ICONS.put("沙尘暴n", R.drawable.weather_icon_507);
        WEATHER_ICONS.put("强沙尘暴", R.drawable.weather_icon_508);
        WEATHER_ICONS.put("强沙尘暴n", R.drawable.weather_icon_508);
        // Every fog intensity below (浓雾, 强浓雾, 大雾, 特强浓雾) shares 501 with 雾. Every haze intensity
        // shares 502 with 霾.
        WEATHER_ICONS.put("浓雾", R.drawable.weather_icon_501);
        WEATHER_ICONS.put("浓雾n", R.drawable.weather_icon_501);
        WEATHER_ICONS.put("强浓雾", R.drawable.weather_icon_501);
        WEATHER_ICONS.put("强浓雾n", R.drawable.weather_icon_501);
        WEATHER_ICONS.put("中度霾", R.drawable.weather_icon_502);
        WEATHER_ICONS.put("中度霾n", R.drawable.weather_icon_502);
        WEATHER_ICONS.put("重度霾", R.drawable.weather_icon_502);
        WEATHER_ICONS.put("重度霾n", R.drawable.weather_icon_502);
        WEATHER_ICONS.put("严重霾", R.drawable.weather_icon_502);
        WEATHER_ICONS.put("严重霾n", R.drawable.weather_icon_502);
        WEATHER_ICONS.put("大雾", R.drawable.weather_icon_501);
        WEATHER_ICONS.put("大雾n", R.drawable.weather_icon_501);
        WEATHER_ICONS.put("特强浓雾", R.drawable.weather_icon_501);
        WEATHER_ICONS.put("特强浓雾n", R.drawable.weather_icon_501);
        // 热 borrows the 晴 pair, including the 100n night drawable. 冷 uses the 阴 drawable by day
        // and by night.
        WEATHER_ICONS.put("热", R.drawable.weather_icon_100);
        WEATHER_ICONS.put("热n", R.drawable.weather_icon_100n);
        WEATHER_ICONS.put("冷", R.drawable.weather_icon_104);
        WEATHER_ICONS.put("冷n", R.drawable.weather_icon_104);
        // 未知 maps to the 多云 pair. Text missing from the table ends at the 104 fallback instead.
        WEATHER_ICONS.put("未知", R.drawable.weather_icon_101);
        WEATHER_ICONS.put("未知n", R.drawable.weather_icon_101n);
    }

    /**
     * 默认的天气图标
     */
    public static final int DEFAULT_ICON = R.drawable.weather_icon_104;

    /**
     * At night the n key is tried first. For example, ("晴", true) finds 晴n and returns 100n, while
     * ("阴", true) finds 阴n, which points at the day drawable 104.
     */
    public static int getWeatherIcon(String text, boolean isNight) {
        // Concatenation turns a null text into "null" or "nulln". Neither is a key, and
        // HashMap.get(null) finds nothing here, so null ends at the fallback.
        Integer weatherIconId = WEATHER_ICONS.get(text + (isNight ? "n" : ""));
        // Every day key has an n twin, so the day lookup below matters only for a key added
        // without one.
        if (weatherIconId == null) {
            // 没有夜间图标时使用白天的
            weatherIconId = WEATHER_ICONS.get(text);
            if (weatherIconId == null) {
                // Text with no entry gets weather_icon_104, the same drawable held by DEFAULT_ICON
                // and used for 阴.
                weatherIconId = R.drawable.weather_icon_104;
            }
        }
        return weatherIconId;
    }
}
