/*
 * Pins down the app's lookup rules: which icon a weather condition gets, the air-quality bands and
 * their colours, how a warning's type, icon and colour are found, and how a wind level is named.
 * It also checks that the temperature chart puts each temperature of a range at a single y inside
 * its margins. The tests call static helpers directly. setUp binds the shared context so these
 * helpers resolve colours and drawables from the test application.
 */
package cn.evberex.forecast.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.ForecastItem;
import cn.evberex.forecast.base.widget.TempratureView;

import com.dalnotra.easyuse.app.BuiApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeatherRulesTest {

    @Before
    public void setUp() {
        BuiApplication.appContext = null;
        BuiApplication.setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void weatherIconTakesTheNightIconThenTheDayIconThenOvercast() {
        // A known condition takes its night icon when the flag is true and its day icon otherwise;
        // an unknown condition falls back to weather_icon_104 even at night.
        assertEquals(R.drawable.weather_icon_100n, WeatherIconUtils.getWeatherIcon("晴", true));
        assertEquals(R.drawable.weather_icon_100, WeatherIconUtils.getWeatherIcon("晴", false));
        assertEquals(R.drawable.weather_icon_104, WeatherIconUtils.getWeatherIcon("没有这种天气", true));
    }

    @Test
    public void airLevelBandsIncludeTheirUpperBound() {
        // Each band includes its upper bound: 50 is still in the first band and 51 starts the
        // next. 100 is the last value in the second band and 101 opens the third. 801 is past
        // every named band.
        assertEquals("优", AirLevelLookup.buildAirQuality(50).label);
        assertEquals("良", AirLevelLookup.buildAirQuality(51).label);
        assertEquals("良", AirLevelLookup.buildAirQuality(100).label);
        assertEquals("轻度污染", AirLevelLookup.buildAirQuality(101).label);
        assertEquals("爆表", AirLevelLookup.buildAirQuality(801).label);
        // The background colour is checked at 100, the edge of a band, and is expected to be
        // airGoodBg.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.airGoodBg), AirLevelLookup.buildAirQuality(100).bgColor);
    }

    @Test
    public void warningTypeIsTheLongestKnownNameBeforeTheLevel() {
        // The type is the text just before the level colour. The longest known name wins, so a
        // combined name is kept whole and the thunderstorms icon follows from it.
        assertEquals("雷电大风", WarningUtils.extractAlertType("北京市气象台发布雷电大风黄色预警", "黄色"));
        assertEquals(R.drawable.alert_thunderstorms_small_icon, WarningUtils.getAlertIconRes("北京市气象台发布雷电大风黄色预警", "黄色"));
        assertEquals("持续低温", WarningUtils.extractAlertType("哈尔滨市气象台发布持续低温蓝色预警", "蓝色"));
        // A type with no known name falls back to the default warning icon.
        assertEquals(R.drawable.ic_default_warning, WarningUtils.getAlertIconRes("发布沙尘天气红色预警", "红色"));
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.warning_level_red), WarningUtils.getLevelColor("红色"));
    }

    @Test
    public void windLevelIsNamedByTheFirstNumberOfARange() {
        assertEquals("无风", WindLevelUtils.getWindLevelName("0"));
        // A range such as "3-4" is named by its first number only.
        assertEquals("微风", WindLevelUtils.getWindLevelName("3-4"));
        assertEquals("暴风", WindLevelUtils.getWindLevelName("11"));
        assertEquals("强台风", WindLevelUtils.getWindLevelName("12"));
    }

    @Test
    public void temperatureCurveUsesOneScaleInsideItsMargins() {
        TempratureView chart = new TempratureView(RuntimeEnvironment.getApplication());
        // Every drawn point must lie at least textSize plus two MARGINs from the top and the
        // bottom of the 200-pixel view.
        int height = 200, margin = chart.textSize + 2 * TempratureView.MARGIN;
        // The range is given high first, then low: 30 down to -5.
        chart.setTemperatureRange(30, -5);
        // Exact measure and layout give the view a real 100 by 200 size before it draws.
        chart.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 100, height);
        for (int t = -5; t <= 30; t++) {
            // A day whose high and low are equal must put both points at the same y, which shows
            // that both curves share one scale.
            chart.setForecastItems(null, day(t), null, 0);
            final List<Float> ys = new ArrayList<>();
            // This canvas records only the y of each circle centre and draws nothing; the high
            // point is expected first and the low point second.
            chart.draw(new Canvas(Bitmap.createBitmap(100, height, Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawCircle(float cx, float cy, float radius, Paint paint) {
                    ys.add(cy);
                }
            });
            assertEquals("high and low of " + t, ys.get(0), ys.get(1));
            // For every t from -5 to 30, including both ends of the range, the point must fall in
            // [margin, 200 - margin].
            assertTrue(t + " at " + ys.get(0), ys.get(0) >= margin && ys.get(0) <= height - margin);
        }
    }

    /**
     * Builds a forecast whose high and low texts carry the same temperature, in the labelled form
     * with the degree sign that the chart reads.
     */
    private static ForecastItem day(int temperature) {
        ForecastItem item = new ForecastItem();
        item.high = "高温 " + temperature + "℃";
        item.low = "低温 " + temperature + "℃";
        return item;
    }
}
