/*
 * Checks the consent screen under Robolectric by clicking its buttons and then reading the result
 * code, the finishing state and the library's first-run flag. setUp points the library's shared
 * context at the test application and builds a fresh activity. Agreeing must clear the flag,
 * return RESULT_OK and finish. Cancelling first raises a retention dialog. Staying there keeps the
 * page open, and only choosing to leave from a second dialog returns RESULT_CANCELED, with the
 * flag kept.
 */
package cn.evberex.forecast.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.WeatherApp;

import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.util.AppUtils;
import com.dalnotra.easyuse.widget.dialog.NormalDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private PrivacyActivity activity;

    @Before
    public void setUp() {
        // The static context survives between tests, so it is nulled before it is set again; the
        // next assertion needs getInstance to hand back the app's own WeatherApp.
        BuiApplication.appContext = null;
        BuiApplication.setAppContext(RuntimeEnvironment.getApplication());
        assertTrue(BuiApplication.getInstance() instanceof WeatherApp);
        activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // Idling the main looper runs whatever creation posted, so the text and state are in place
        // before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsPolicyTextAndAgreeingClearsFirstEnter() {
        TextView content = activity.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("《隐私政策》"));
        // On a fresh test application the first-run flag is still set before any click.
        assertTrue(AppUtils.isFirstEnter());

        activity.findViewById(R.id.btn_ok).performClick();

        assertFalse(AppUtils.isFirstEnter());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelAsksAgainAndLeavingReturnsCanceled() {
        activity.findViewById(R.id.btn_cancel).performClick();
        NormalDialog dialog = (NormalDialog) ShadowDialog.getLatestDialog();
        assertEquals("强势挽留", dialog.titleView.getText().toString());

        // Choosing yes on the first dialog keeps the user on the consent page, so nothing may
        // finish yet.
        dialog.yesView.performClick();
        assertFalse(activity.isFinishing());

        // Back opens the dialog again, and choosing no there is the path that really leaves.
        activity.onBackPressed();
        ((NormalDialog) ShadowDialog.getLatestDialog()).noView.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(AppUtils.isFirstEnter());
    }
}
