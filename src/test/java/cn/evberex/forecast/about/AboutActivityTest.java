/*
 * Robolectric tests of the about screen. Each test resets the app context and the Router and
 * MarketUtils statics, then sets DebugFlags. It opens AboutActivity through Router and builds the
 * activity from the intent Router recorded. It then clicks rows and checks the intents started,
 * the toasts and dialogs shown, and which rows are hidden.
 */
package cn.evberex.forecast.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.evberex.forecast.BuildConfig;
import cn.evberex.forecast.R;
import cn.evberex.forecast.dev.DevActivity;

import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.hybrid.activity.InnerBrowseActivity;
import com.dalnotra.easyuse.route.Router;
import com.dalnotra.easyuse.util.DebugFlags;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.widget.dialog.NormalDialog;
import com.umeng.cconfig.UMRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private Application app;

    @Before
    public void setUp() {
        BuiApplication.appContext = null;
        BuiApplication.setAppContext(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
        // Nulled so each test builds Router and the market value afresh, instead of inheriting
        // them from another test.
        Router.instance = null;
        MarketUtils.market = null;
    }

    private AboutActivity open(boolean debug, boolean verbose) {
        // Set before opening, so the screen is built under this combination of flags.
        DebugFlags.setFlags(debug, verbose);
        Router.getInstance().open(app, AboutActivity.class);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Built from the exact intent Router recorded, so the activity receives whatever Router
        // put into it.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // Runs work the activity posted during setup before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String started(AboutActivity activity) {
        // Consumes the next recorded start; if nothing was started it fails with a
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsSendMailRateOpenPolicyAndDev() {
        AboutActivity activity = open(true, false);
        TextView version = activity.findViewById(R.id.tv_version);
        // With debug on and verbose off the channel reads app-ad; the verbose, non-debug test
        // below expects a -online ending instead.
        assertEquals("版本 1.6.0 (" + BuildConfig.BUILD_LABEL + ") 渠道 app-ad", version.getText().toString());

        activity.findViewById(R.id.inc_mail).performClick();
        // The mail row starts a chooser that wraps an ACTION_SENDTO mailto intent whose body
        // starts with a greeting line followed by device information.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@home.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("欢迎反馈问题和建议。\n设备信息："));

        activity.findViewById(R.id.inc_rank).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The rate row opens the market details page for the app's own package.
        assertEquals("market://details?id=cn.evberex.forecast", market.getDataString());

        activity.findViewById(R.id.inc_agreement).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(InnerBrowseActivity.class.getName(), web.getComponent().getClassName());
        // The agreement row opens the in-app browser, passing the policy page in PARAMS_URL.
        assertEquals("https://home.example/#/private/policy", web.getStringExtra(InnerBrowseActivity.PARAMS_URL));

        activity.findViewById(R.id.inc_dev).performClick();
        // The dev row is shown and works only because debug is on here.
        assertEquals(DevActivity.class.getName(), started(activity));

        // the Fox splash stand-in reports no ad, and the overlay goes away again
        View splash = activity.findViewById(R.id.fl_splash_ad);
        activity.findViewById(R.id.inc_backhome).performClick();
        assertEquals(View.VISIBLE, splash.getVisibility());
        // Checking both before and after idling shows that the overlay is hidden by posted work,
        // not inside the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void verboseDebuglessBuildHidesDevAndAdUpdateRows() {
        // Debug off with verbose on: the dev and ad-update rows are gone, and the version ends in
        // -online.
        AboutActivity activity = open(false, true);
        assertEquals(View.GONE, activity.findViewById(R.id.inc_dev).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.inc_ad_update).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tv_version)).getText().toString().endsWith("-online"));
    }

    @Test
    public void adUpdateRowOffersTheConfiguredNewerVersion() {
        AboutActivity activity = open(false, false);
        View row = activity.findViewById(R.id.inc_ad_update);
        // With no ad_app_update_info, the click only toasts that nothing is configured, and no
        // dialog appears.
        UMRemoteConfig.getInstance().setConfigValue("ad_app_update_info", null);
        row.performClick();
        assertEquals("无相关数据配置", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // versionCode 10600 gets the no-upgrade-needed toast and still no dialog.
        UMRemoteConfig.getInstance().setConfigValue("ad_app_update_info", "{\"versionCode\":10600,\"url\":\"https://home.example/app.apk\"}");
        row.performClick();
        assertEquals("无须升级", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // versionCode 10700 is offered: the dialog names 10700, and confirming opens the
        // configured apk URL through params_url.
        UMRemoteConfig.getInstance().setConfigValue("ad_app_update_info", "{\"versionCode\":10700,\"url\":\"https://home.example/app.apk\"}");
        row.performClick();
        NormalDialog dialog = (NormalDialog) ShadowDialog.getLatestDialog();
        assertEquals("可更新到最新版本10700，点击确认升级", dialog.messageView.getText().toString());
        dialog.yesView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://home.example/app.apk", page.getStringExtra("params_url"));
        // Cleared at the end so that later tests start with no update info.
        UMRemoteConfig.getInstance().setConfigValue("ad_app_update_info", null);
    }

    @Test
    public void rewardDialogYesHidesTheOfferWithNoAd() {
        AboutActivity activity = open(false, false);
        // The offer is the title bar's right text, visible when the screen opens.
        TextView reward = activity.mViewTitle.rightText;
        assertEquals("看视频赞助", reward.getText().toString());
        assertEquals(View.VISIBLE, reward.getVisibility());

        reward.performClick();
        NormalDialog dialog = (NormalDialog) ShadowDialog.getLatestDialog();
        assertEquals("您观看一个视频，开发者将会受到一份赞助", dialog.messageView.getText().toString());
        dialog.yesView.performClick();
        // Idles so that the work started by confirming can finish.
        shadowOf(Looper.getMainLooper()).idle();

        // After confirming, the offer is hidden and the screen stays open rather than finishing.
        assertEquals(View.GONE, reward.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fourthLogoTapShowsRevision() {
        AboutActivity activity = open(false, false);
        View logo = activity.findViewById(R.id.iv_logo);
        // Each of the first three taps disables the logo until three seconds of looper time pass,
        // so no tap is swallowed by the lock.
        for (int i = 0; i < 3; i++) {
            logo.performClick();
            assertFalse(logo.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(logo.isEnabled());
        }
        // Three taps are not enough to show anything.
        assertNull(ShadowDialog.getLatestDialog());

        logo.performClick();
        NormalDialog dialog = (NormalDialog) ShadowDialog.getLatestDialog();
        // The fourth tap shows GIT_SHA and MAINTAINER, joined by a semicolon.
        assertEquals(BuildConfig.GIT_SHA + ";" + BuildConfig.MAINTAINER, dialog.messageView.getText().toString());
    }
}
