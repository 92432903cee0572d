/*
 * Tests WeatherFragment on its own, hosted in a bare FragmentActivity and run against the local
 * server on port 8987. open() builds a page for a coordinate and attaches it at once. The test
 * then calls the same endpoints through get() and compares the server's JSON with what the page
 * shows, polling with waitFor while the page's requests finish. The static helpers open, text,
 * waitFor and get, and the API and BEIJING constants, are reused by WeatherPageScreensTest. setUp
 * puts back the static state an earlier test may have changed: the application context and
 * WeatherPresenter.firstLoad.
 */
package cn.evberex.forecast.main.sub.index.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.evberex.forecast.AppTests;
import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.main.sub.index.weather.presenter.WeatherPresenter;
import cn.evberex.forecast.util.AirLevelLookup;
import cn.evberex.forecast.weatherdetail.WeatherDetailActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalnotra.easyuse.app.BuiApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import stubs.server.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {
    /**
     * Base of the v1 endpoints; the current-weather call goes to v2, so its URL is written out.
     */
    static final String API = "http://api.weather-service.example:8987/weather/api/v1/";
    /**
     * Coordinates as the page sends them for current weather, forecast and air quality; the rain,
     * alarm and life-index calls take five or six decimals, so their queries are spelled out in
     * full.
     */
    static final String BEIJING = "lon=116.4074&lat=39.9042";

    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        // The context is cleared and set to this test's application, so nothing from an earlier
        // test's application is used.
        BuiApplication.appContext = null;
        BuiApplication.setAppContext(RuntimeEnvironment.getApplication());
        WeatherPresenter.firstLoad = true;
        server = WeatherServer.start(8987);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void showsTheWeatherTheServerComputed() throws Exception {
        WeatherFragment page = open(39.9042, 116.4074);
        JSONObject now = get("http://api.weather-service.example:8987/weather/api/v2/now?" + BEIJING);
        // Forecast for today's date in the JVM's time zone, so entry 0 is today and entry 1 is
        // tomorrow.
        JSONArray days = get(API + "forecast?" + BEIJING + "&date=" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .getJSONArray("dailyForecast");
        int aqi = get(API + "airquality?" + BEIJING).getIntValue("aqi");
        String rain = get(API + "rain?lon=116.40740&lat=39.90420").getString("msg");
        // Life indexes are requested for the first forecast day's ymd.
        int lifeIndexes = get(API + "lifeIndex?lon=116.407400&lat=39.904200&date=" + days.getJSONObject(0).getString("ymd"))
                .getJSONArray("lifestyle").size();
        int warnings = get(API + "alarm?lon=116.40740&lat=39.90420").getJSONArray("warning").size();
        ViewGroup warningStrip = page.getView().findViewById(R.id.ll_warning_alarm);
        RecyclerView lifestyle = page.getView().findViewById(R.id.rv_lifestyle);
        // Each block of the page loads on its own request, so the wait covers them all. The
        // warning strip holds one child besides the warnings, hence the minus one.
        waitFor(() -> text(page, R.id.tv_rain).length() > 0 && lifestyle.getAdapter().getItemCount() > 0
                && text(page, R.id.tv_pm).length() > 0 && warningStrip.getChildCount() - 1 == warnings);

        assertEquals(now.getString("tmp"), text(page, R.id.tv_temperature));
        assertEquals(now.getString("condTxt"), text(page, R.id.tv_main_weather_type));
        // tv_pm joins the index and its label from AirLevelLookup with one space; for an aqi of 85
        // it reads "85 " followed by that label.
        assertEquals(aqi + " " + AirLevelLookup.buildAirQuality(aqi).label, text(page, R.id.tv_pm));
        View today = page.getView().findViewById(R.id.inc_today), tomorrow = page.getView().findViewById(R.id.inc_tomorrow);
        assertDay("今天", days.getJSONObject(0), today);
        assertDay("明天", days.getJSONObject(1), tomorrow);
        assertEquals(days.size(), ((RecyclerView) page.getView().findViewById(R.id.rv_forecast)).getAdapter().getItemCount());
        assertEquals(rain, text(page, R.id.tv_rain));
        assertEquals(lifeIndexes, lifestyle.getAdapter().getItemCount());
        // The strip is hidden when the server lists no warnings.
        assertEquals(warnings > 0 ? View.VISIBLE : View.GONE, warningStrip.getVisibility());

        // Tapping the tomorrow card records a start of WeatherDetailActivity on the application's
        // shadow.
        tomorrow.performClick();
        assertEquals(WeatherDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void broadcastSpeaksTheVoiceText() throws Exception {
        AppTests.consentedRun(); // the app sets speech up on a run after consent
        // Robolectric's MediaPlayer plays only sources it was told of: the background track is one
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("bg"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Every MediaPlayer the app creates is given the registered bg source, so prepare() below
        // finds media info for it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            try {
                shadow.setDataSource(DataSource.toDataSource("bg"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        WeatherFragment page = open(39.9042, 116.4074);
        // The background player is prepared by hand so it is ready when the broadcast is tapped.
        page.rightTipBlock.bgPlayer.prepare();
        View broadcast = page.getView().findViewById(R.id.iv_broadcast);
        waitFor(() -> broadcast.getVisibility() == View.VISIBLE);
        broadcast.performClick();
        // Speaking starts on the click and has ended once the main looper runs what is queued.
        assertTrue(page.rightTipBlock.synthesizer.isSpeaking());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.rightTipBlock.synthesizer.isSpeaking());
        assertFalse(page.rightTipBlock.paused);
    }

    @Test
    public void fallsBackToTheCachedCityWhenTheServerIsDown() throws Exception {
        WeatherFragment online = open(39.9042, 116.4074);
        waitFor(() -> text(online, R.id.tv_temperature).length() > 0);
        String temperature = text(online, R.id.tv_temperature);
        // Closed only after the first page has loaded once, so there is something to fall back to.
        server.close();

        // Reset so the second page loads as a first one; with the server down it must show the
        // same temperature as the first page.
        WeatherPresenter.firstLoad = true;
        WeatherFragment cached = open(39.9042, 116.4074);
        waitFor(() -> text(cached, R.id.tv_temperature).length() > 0);
        assertEquals(temperature, text(cached, R.id.tv_temperature));
        // Restarted so tearDown has a server to close.
        server = WeatherServer.start(8987);
    }

    @Test
    public void failedLoadLeavesThePageAndTheNextPullShowsTheWeather() throws Exception {
        server.close();
        // The same port, now answering every path with status 500.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 8987), 0);
        failing.createContext("/", ex -> {
            // A length of -1 tells HttpServer that no response body follows.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        WeatherFragment page = open(39.9042, 116.4074);
        // The refresh indicator is on as soon as the page is attached, since loading starts then.
        assertTrue(page.mSwipeLayout.isRefreshing());
        waitFor(() -> !page.mSwipeLayout.isRefreshing());
        failing.stop(0);
        // After the failure the temperature stays empty and no error view covers the page.
        assertEquals("", text(page, R.id.tv_temperature));
        assertNothingOver(page);

        server = WeatherServer.start(8987);
        // onRefresh is the pull-to-refresh callback; with the real server back it must fill the
        // page.
        page.onRefresh();
        waitFor(() -> text(page, R.id.tv_temperature).length() > 0);
        assertNothingOver(page);
    }

    /**
     * Passes when the layout has no error_msg view or it is not shown.
     */
    private static void assertNothingOver(WeatherFragment page) {
        View error = page.getView().findViewById(R.id.error_msg);
        assertTrue("an error view is drawn over the page", error == null || !error.isShown());
    }

    private static void assertDay(String name, JSONObject day, View card) {
        assertEquals(name, ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(day.getString("type"), ((TextView) card.findViewById(R.id.tv_weather_type)).getText().toString());
        // Both values are stripped to digits and minus signs; a low of "-3℃" and a high of "5℃"
        // give "-3~5℃".
        String range = day.getString("low").replaceAll("[^-0-9]", "") + "~" + day.getString("high").replaceAll("[^-0-9]", "") + "℃";
        assertEquals(range, ((TextView) card.findViewById(R.id.tv_temperature_range)).getText().toString());
    }

    /**
     * The address carries only coordinates. commitNow attaches the page synchronously, so
     * getView() is ready when it returns.
     */
    static WeatherFragment open(double latitude, double longitude) {
        IndexAddress address = new IndexAddress();
        address.latitude = latitude;
        address.longitude = longitude;
        WeatherFragment page = new WeatherFragment();
        page.setAddress(address);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    static String text(WeatherFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /**
     * Up to 400 rounds of 25 ms, about ten seconds. Each round runs the main looper's queue, so
     * results posted from background threads reach the views. The final assert fails the test if
     * the condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("screen did not settle", done.getAsBoolean());
    }

    /**
     * A plain GET, read fully as UTF-8 and parsed as one JSON object; the stream is closed either
     * way.
     */
    static JSONObject get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
