/*
 * Follows clicks on the weather page to the screens they start and checks those screens against
 * the server's data. Each test opens a page with WeatherFragmentTest.open and waits for the part
 * under test, then taps it. started() then builds the activity from the intent the page recorded,
 * and its views are compared with JSON fetched through get(). WeatherServer.clock is static: one
 * test moves it forward to find a day with warnings, and tearDown restores it from SERVER_CLOCK.
 * Pages inside a ViewPager are looked up by the fragment tag their adapter gives them.
 */
package cn.evberex.forecast.main.sub.index.weather;

import static cn.evberex.forecast.main.sub.index.weather.WeatherFragmentTest.API;
import static cn.evberex.forecast.main.sub.index.weather.WeatherFragmentTest.BEIJING;
import static cn.evberex.forecast.main.sub.index.weather.WeatherFragmentTest.get;
import static cn.evberex.forecast.main.sub.index.weather.WeatherFragmentTest.open;
import static cn.evberex.forecast.main.sub.index.weather.WeatherFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.evberex.forecast.R;
import cn.evberex.forecast.lifedetail.LifeDetailActivity;
import cn.evberex.forecast.main.sub.index.weather.presenter.WeatherPresenter;
import cn.evberex.forecast.news.WeatherNewsActivity;
import cn.evberex.forecast.raindetail.RainDetailActivity;
import cn.evberex.forecast.util.LifestyleIconLookup;
import cn.evberex.forecast.warning.WarningActivity;
import cn.evberex.forecast.weatherdetail.WeatherDetailActivity;
import cn.evberex.forecast.weatherdetail.WeatherDetailFragment;
import cn.evberex.forecast.webview.AppWebViewActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalnotra.easyuse.app.BuiApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Duration;
import java.util.Date;

import stubs.server.WeatherServer;

/**
 * The screens the weather page opens, each started from the page's own click.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherPageScreensTest {
    /**
     * Taken once at class load, so tearDown can undo any offset a test puts on the server's clock.
     */
    private static final Clock SERVER_CLOCK = WeatherServer.clock;
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        BuiApplication.appContext = null;
        BuiApplication.setAppContext(RuntimeEnvironment.getApplication());
        WeatherPresenter.firstLoad = true;
        server = WeatherServer.start(8987);
    }

    @After
    public void tearDown() {
        server.close();
        WeatherServer.clock = SERVER_CLOCK;
    }

    @Test
    public void dayDetailOpensOnTheTappedDayWithItsAlmanacAndSpeaksTheTip() throws Exception {
        WeatherFragment page = open(39.9042, 116.4074);
        RecyclerView forecast = page.getView().findViewById(R.id.rv_forecast);
        // More than two rows means the third forecast row exists to be tapped later.
        waitFor(() -> forecast.getChildCount() > 2);
        JSONArray days = get(API + "forecast?" + BEIJING + "&date=" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .getJSONArray("dailyForecast");

        // Tapping today's temperature opens the day detail at position 0.
        page.getView().findViewById(R.id.tv_temperature).performClick();
        WeatherDetailFragment today = dayShown(started(page), 0);
        JSONObject day0 = days.getJSONObject(0);
        assertEquals(day0.getString("type"), today.mTvWeather.getText().toString());
        assertEquals(day0.getString("notice"), today.tvTip.getText().toString());
        // Lunar data is requested for the day's ymd; tv_yi fills from its own request, hence the
        // wait.
        JSONObject lunar = get("http://api.forecast.example:8987/weather/api/v1/lunar?date=" + day0.getString("ymd"))
                .getJSONObject("result");
        TextView yi = today.getView().findViewById(R.id.tv_yi);
        waitFor(() -> yi.getText().length() > 0);
        assertEquals(lunar.getString("yi"), yi.getText().toString());
        assertEquals(lunar.getString("yinli"), ((TextView) today.getView().findViewById(R.id.tv_yingli)).getText().toString());

        // The first tap on the tip starts speech and the second pauses it.
        today.tvTip.performClick();
        assertTrue(today.speechSynthesizer.isSpeaking());
        today.tvTip.performClick();
        assertTrue(today.paused);

        page.getView().findViewById(R.id.inc_tomorrow).performClick();
        dayShown(started(page), 1);
        // The third forecast row opens the detail paged to day 2.
        forecast.getChildAt(2).performClick();
        WeatherDetailFragment third = dayShown(started(page), 2);
        assertEquals(days.getJSONObject(2).getString("type"), third.mTvWeather.getText().toString());
    }

    @Test
    public void rainTipOpensTheRainList() throws Exception {
        WeatherFragment page = open(39.9042, 116.4074);
        TextView tip = page.getView().findViewById(R.id.tv_rain);
        waitFor(() -> tip.getText().length() > 0);
        JSONArray data = get(API + "rain?lon=116.40740&lat=39.90420").getJSONArray("data");

        tip.performClick();
        Activity rain = started(page);
        RecyclerView list = rain.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(data.size(), list.getAdapter().getItemCount());
        String level = data.getJSONObject(0).getString("level");
        // An empty level from the server is shown as 无.
        assertEquals(level.isEmpty() ? "无" : level, ((TextView) list.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void warningOpensThePagerAtTheTappedWarning() throws Exception {
        // The first listed city with a warning on the server's current day, or null if none has
        // one.
        double[] place = placeWithWarnings();
        // On a day when no city has a warning, the server's clock moves on to one that has.
        for (int day = 1; place == null; day++) {
            // Each round moves the clock one more day ahead of the saved clock and scans the list
            // again.
            WeatherServer.clock = Clock.offset(SERVER_CLOCK, Duration.ofDays(day));
            place = placeWithWarnings();
        }
        WeatherFragment page = open(place[0], place[1]);
        ViewGroup strip = page.getView().findViewById(R.id.ll_warning_alarm);
        waitFor(() -> strip.getChildCount() > 1);
        // The strip's first child is not a warning, so warning i sits at child i + 1; with 3
        // children, index is 1 and child 2 is tapped, the last warning.
        int index = strip.getChildCount() - 2;
        // Longitude first, five decimals, as the alarm query takes them.
        JSONObject warning = get(String.format(API + "alarm?lon=%.5f&lat=%.5f", place[1], place[0]))
                .getJSONArray("warning").getJSONObject(index);

        strip.getChildAt(index + 1).performClick();
        FragmentActivity pager = (FragmentActivity) started(page);
        ViewPager viewPager = pager.findViewById(R.id.view_pager);
        // The warning screen's pager opens at the tapped warning's index.
        assertEquals(index, viewPager.getCurrentItem());
        View shown = pageAt(pager, viewPager, index).getView();
        assertEquals(warning.getString("title"), ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(warning.getString("text"), ((TextView) shown.findViewById(R.id.tv_subtitle)).getText().toString());
    }

    @Test
    public void lifeIndexCellOpensItsDetail() throws Exception {
        WeatherFragment page = open(39.9042, 116.4074);
        RecyclerView cells = page.getView().findViewById(R.id.rv_lifestyle);
        waitFor(() -> cells.getChildCount() > 0);
        JSONObject item = get(API + "lifeIndex?lon=116.407400&lat=39.904200&date=" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .getJSONArray("lifestyle").getJSONObject(0);

        cells.getChildAt(0).performClick();
        Activity detail = started(page);
        // The title is the lifestyle type's name from LifestyleIconLookup followed by 指数.
        assertEquals(LifestyleIconLookup.getLifeIndex(item.getString("type")).name + "指数",
                ((TextView) detail.findViewById(R.id.title_center_text)).getText().toString());
        assertEquals(item.getString("brf"), ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(item.getString("txt"), ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void newsLabelOpensTheNewsAndARowOpensItsPageToShare() throws Exception {
        WeatherFragment page = open(39.9042, 116.4074);
        View label = page.getView().findViewById(R.id.tv_weather_news_label);
        waitFor(() -> label.getVisibility() == View.VISIBLE);
        JSONObject first = get("http://api.provider.example:8987/weather/api/v1/news").getJSONArray("data").getJSONObject(0);

        label.performClick();
        Activity news = started(page);
        RecyclerView list = news.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(first.getString("title"), ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(0).performClick();
        // The row is started from the news activity, so it is that activity's shadow that records
        // the intent.
        Intent route = shadowOf(news).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), route.getComponent().getClassName());
        AppWebViewActivity web = Robolectric.buildActivity(AppWebViewActivity.class, route).setup().get();
        // Idling lets the web view's load run before its last URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first.getString("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The title bar's right text shares: a chooser wrapping a send intent whose text is the
        // page URL.
        web.findViewById(R.id.title_right_text).performClick();
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(first.getString("url"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newsShowsTheErrorWhenTheRequestFails() throws Exception {
        // Opened directly with the server closed, the news screen shows error text and an empty
        // list.
        server.close();
        Activity news = Robolectric.buildActivity(WeatherNewsActivity.class).setup().get();
        TextView error = news.findViewById(R.id.error_msg);
        waitFor(() -> error.getText().length() > 0);
        assertEquals(0, ((RecyclerView) news.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        server = WeatherServer.start(8987);
    }

    @Test
    public void detailScreensCloseWithoutTheirExtras() {
        // Started with no extras, each of these screens finishes itself during setup.
        for (Class<? extends Activity> screen : new Class[]{RainDetailActivity.class, WarningActivity.class, LifeDetailActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    /** Starts the screen the page asked for, with the page's intent. */
    private static Activity started(WeatherFragment page) throws Exception {
        // Pops the page activity's next recorded start, so it must follow a click that started a
        // screen; with no start the intent is null and this throws.
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        // Builds the named class with that same intent, then idles so work posted during creation
        // has run.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static WeatherDetailFragment dayShown(Activity detail, int day) {
        ViewPager pager = detail.findViewById(R.id.view_pager);
        assertEquals(day, pager.getCurrentItem());
        return (WeatherDetailFragment) pageAt((FragmentActivity) detail, pager, day);
    }

    private static Fragment pageAt(FragmentActivity host, ViewPager pager, int position) {
        // FragmentPagerAdapter tags a page "android:switcher:" plus the pager id and position;
        // this returns null for a page not yet created.
        return host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    /** The first city of the stand-in's list that has a warning today, as {latitude, longitude}. */
    private static double[] placeWithWarnings() throws Exception {
        // Reads cities.csv from the test resources and skips the header row. Fields 7 and 8 are
        // taken as latitude and longitude, and one alarm request is made per row until a warning
        // array is non-empty.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                WeatherPageScreensTest.class.getResourceAsStream("/cities.csv"), StandardCharsets.UTF_8))) {
            in.readLine();
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(",");
                double lat = Double.parseDouble(f[7]), lon = Double.parseDouble(f[8]);
                if (!get(String.format(API + "alarm?lon=%.5f&lat=%.5f", lon, lat)).getJSONArray("warning").isEmpty()) {
                    return new double[]{lat, lon};
                }
            }
        }
        return null;
    }
}
