/*
 * Walks the launch screen through its branches. On a first run it opens the consent page and holds
 * back ad setup until the user agrees; declining consent closes it. Later runs go straight to the
 * main screen, and so does a run whose permissions stay denied after the rationale. setUp resets
 * the shared context, empties the ad registry and grants the screen's permissions by default.
 * tearDown clears the static market, so a channel set in one test does not carry into the next.
 * The AppTests helpers start an activity, take the next started intent for a class, and wait on a
 * condition.
 */
package cn.evberex.forecast.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import cn.evberex.forecast.AppTests;
import cn.evberex.forecast.R;
import cn.evberex.forecast.main.MainActivity;
import cn.evberex.forecast.privacy.PrivacyActivity;

import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.base.ad.AdRegistry;
import com.dalnotra.easyuse.base.ad.base.AdProvider;
import com.dalnotra.easyuse.util.AppUtils;
import com.dalnotra.easyuse.util.MarketUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        BuiApplication.appContext = null;
        BuiApplication.setAppContext(RuntimeEnvironment.getApplication());
        // Emptying the registry makes a lookup return the empty placeholder until the splash
        // itself registers providers, which is what the first test watches.
        AdRegistry.providers.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashActivity.PERMISSIONS);
    }

    @After
    public void tearDown() {
        // MarketUtils.market is static and one test sets a channel, so it is put back to null
        // after every test.
        MarketUtils.market = null;
    }

    @Test
    public void firstRunInitialisesOnConsentAndGoesToTheMainScreen() throws Exception {
        SplashActivity splash = AppTests.start(SplashActivity.class);
        Intent privacy = AppTests.nextStarted(PrivacyActivity.class);
        assertNotNull(privacy);
        // Still AdProvider.EMPTY here means nothing was registered before consent.
        assertSame("nothing set going before consent", AdProvider.EMPTY, AdRegistry.get("GDT"));

        // The consent page is built from the exact intent the splash started, so it sees the same
        // extras.
        PrivacyActivity consent = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        consent.findViewById(R.id.btn_ok).performClick();
        // receiveResult hands the consent page's result code back to the splash's
        // onActivityResult, matched to the intent the splash started.
        shadowOf(splash).receiveResult(privacy, shadowOf(consent).getResultCode(), null);
        // Finishing comes after the startup work that follows consent, so the test waits for it
        // instead of asserting at once.
        AppTests.waitFor(() -> splash.isFinishing());

        assertTrue(AdRegistry.get("GDT") != AdProvider.EMPTY);
        assertTrue(!AppUtils.isFirstEnter());
        assertNotNull(AppTests.nextStarted(MainActivity.class));
    }

    @Test
    public void declinedConsentClosesTheSplash() {
        SplashActivity splash = AppTests.start(SplashActivity.class);
        Intent privacy = AppTests.nextStarted(PrivacyActivity.class);
        shadowOf(splash).receiveResult(privacy, Activity.RESULT_CANCELED, null);

        assertTrue(splash.isFinishing());
        // After a decline no further activity is started, not even the main screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(true, AppUtils.isFirstEnter());
    }

    @Test
    public void laterRunsOffTheMarketSkipTheAdAndGoToTheMainScreenOnce() throws Exception {
        AppUtils.clearFirstEnter();
        MarketUtils.setChannel("huawei");
        // Re-running the application's onCreate after clearing the flag and setting the channel
        // makes startup see a later run on that channel.
        RuntimeEnvironment.getApplication().onCreate();
        SplashActivity splash = AppTests.start(SplashActivity.class);
        AppTests.waitFor(() -> splash.isFinishing());

        assertNotNull(AppTests.nextStarted(MainActivity.class));
        // The main screen is started exactly once: a second start would show up here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionsAfterTheRationaleStillGoToTheMainScreen() {
        AppUtils.clearFirstEnter();
        // Denying the permissions and setting the rationale flag for each makes the splash show
        // its explanation dialog before asking.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(SplashActivity.PERMISSIONS);
        for (String permission : SplashActivity.PERMISSIONS) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale(permission, true);
        }
        SplashActivity splash = AppTests.start(SplashActivity.class);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.permission_declare), shadowOf(rationale).getMessage().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive click lets the permission request actually be made, so
        // getLastRequestedPermission has something to return.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // A results array as long as the requested list, filled with PERMISSION_DENIED, reports
        // every permission refused.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        // The refusal shows a toast, yet the splash still opens the main screen and finishes.
        assertEquals("需要权限才能正常运行", ShadowToast.getTextOfLatestToast());
        assertNotNull(AppTests.nextStarted(MainActivity.class));
        assertTrue(splash.isFinishing());
    }
}
