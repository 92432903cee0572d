/*
 * Robolectric tests of the developer screen. setUp resets statics, registers the about and privacy
 * route aliases, opens DevActivity through Router and builds it from the recorded intent. The
 * tests type a route, pick aliases and channels from spinners, and load the ZhihuActivity grid
 * from a WeatherServer started on port 8987.
 */
package cn.evberex.forecast.dev;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.evberex.forecast.AppTests;
import cn.evberex.forecast.R;
import cn.evberex.forecast.about.AboutActivity;
import cn.evberex.forecast.privacy.PrivacyActivity;
import cn.evberex.forecast.zhihu.ZhihuActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.sp.SpHelper;
import com.dalnotra.easyuse.util.MarketUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class DevActivityTest {

    private DevActivity activity;

    @Before
    public void setUp() {
        BuiApplication.appContext = null;
        BuiApplication.setAppContext(RuntimeEnvironment.getApplication());
        Application app = RuntimeEnvironment.getApplication();
        Router.instance = null;
        MarketUtils.market = null;
        // Registered before DevActivity is built, so the aliases already exist when the screen
        // reads them.
        Router.getInstance().registerActivity("about", AboutActivity.class);
        Router.getInstance().registerActivity("privacy", PrivacyActivity.class);

        Router.getInstance().open(app, DevActivity.class);
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(DevActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void goOpensTypedRouteAndPickedAlias() {
        // A typed route made of the prefix and a full class name opens that activity when Go is
        // pressed.
        activity.mEtScheme.setText("arjp://" + PrivacyActivity.class.getName());
        activity.mBtnGo.performClick();
        assertEquals(PrivacyActivity.class.getName(), started());

        // attaching the adapter selected the first alias without opening it
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Position 1 is used because position 0 is already selected; Android calls onItemSelected
        // only when the selection changes.
        String alias = (String) activity.mSpinnerPages.getItemAtPosition(1);
        activity.mSpinnerPages.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The started class is the one Router maps the chosen alias to.
        assertEquals(Router.getInstance().aliases.get(alias), started());
    }

    @Test
    public void typedRouteOpensTheZhihuGridWithTheServersEntries() throws Exception {
        // try-with-resources closes both the stream and the server, even when an assertion fails.
        try (WeatherServer server = WeatherServer.start(8987);
             InputStream in = new URL("http://api.provider.example:8987/weather/api/v1/zhihu").openStream()) {
            // The expected card is read straight from the server, so it comes from the same data
            // the screen loads.
            JSONObject first = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data").getJSONObject(0);
            activity.mEtScheme.setText("arjp://" + ZhihuActivity.class.getName());
            activity.mBtnGo.performClick();
            ZhihuActivity zhihu = Robolectric.buildActivity(ZhihuActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            // The grid fills from a background load, so the test polls until it has children.
            AppTests.waitFor(() -> zhihu.rvList.getChildCount() > 0);

            View card = zhihu.rvList.getChildAt(0);
            // The first card shows the first entry's title and hint.
            assertEquals(first.getString("title"), ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(first.getString("hint"), ((TextView) card.findViewById(R.id.tv_hint)).getText().toString());
        }
    }

    @Test
    public void channelPickIsKept() {
        // The channel tip starts at app.
        assertEquals("当前渠道：app", activity.mTvTipChannel.getText().toString());
        // Position 3 holds the oppo channel, as the asserts below show.
        activity.mSpinnerChannel.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("oppo", MarketUtils.getChannel());
        // The pick becomes the current channel and is also persisted under MARKET_KEY.
        assertEquals("oppo", SpHelper.getInstance().getString(MarketUtils.MARKET_KEY, ""));
    }
}
