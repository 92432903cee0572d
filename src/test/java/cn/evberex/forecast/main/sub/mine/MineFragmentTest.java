/*
 * Checks the mine tab of MainActivity. Each row's click must start the expected screen or intent,
 * and the clean-cache row empties the cache directory and toasts how much was freed. setUp waits
 * for the home tab's first toast before switching tabs, then clears the recorded starts so each
 * test sees only its own.
 */
package cn.evberex.forecast.main.sub.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.evberex.forecast.AppTests;
import cn.evberex.forecast.R;
import cn.evberex.forecast.about.AboutActivity;
import cn.evberex.forecast.location.CityManagerActivity;
import cn.evberex.forecast.main.MainActivity;
import cn.evberex.forecast.main.sub.TabName;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        AppTests.consentedRun();
        MainActivity main = AppTests.start(MainActivity.class);
        // the home tab, with no location here, first asks for a city
        AppTests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        AppTests.tab(main, R.id.navigation_mine);
        mine = (MineFragment) main.fragments.get(TabName.TAB_MINE);
        // Drops the city-add start the home tab recorded, so nextStarted and next() see only this
        // test's starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void rowsOpenTheirScreens() {
        mine.tvCityManager.performClick();
        assertNotNull(AppTests.nextStarted(CityManagerActivity.class));
        mine.tvAboutUs.performClick();
        assertNotNull(AppTests.nextStarted(AboutActivity.class));

        mine.tvFeedback.performClick();
        // Feedback opens a screen whose params_url extra is FEEDBACK_URL.
        assertEquals(MineFragment.FEEDBACK_URL, next().getStringExtra("params_url"));
        mine.tvMarket.performClick();
        assertEquals("market://details?id=cn.evberex.forecast", next().getDataString());
        mine.tvInvite.performClick();
        // Invite starts a chooser; the wrapped send intent's text contains the share link.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://share.example/hytq"));
    }

    @Test
    public void cleansTheCacheAndSaysHowMuch() throws Exception {
        File cached = new File(mine.getContext().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1536 bytes is 1.5 × 1024, which the toast reports as 1.5KB.
            out.write(new byte[1536]);
        }
        mine.tvCleanCache.performClick();
        assertEquals("已清理1.5KB缓存", ShadowToast.getTextOfLatestToast());
        AppTests.waitFor(() -> !cached.exists());

        // A second clean finds nothing left and says so.
        mine.tvCleanCache.performClick();
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The application's next recorded start, or null when there is none.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
