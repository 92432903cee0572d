/*
 * Robolectric tests of MainActivity's bottom navigation. They cover tab switching, keeping the tab
 * across recreate and exiting on a second back. They also check that the game tab and the game
 * centre row appear only under the remote config flags pure_ver_open and hw_hidden.
 */
package cn.evberex.forecast.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;

import cn.evberex.forecast.AppTests;
import cn.evberex.forecast.R;
import cn.evberex.forecast.main.sub.TabName;
import cn.evberex.forecast.main.sub.game.AppGameFragment;
import cn.evberex.forecast.main.sub.index.MainFragment;
import cn.evberex.forecast.main.sub.mine.MineFragment;

import com.umeng.cconfig.UMRemoteConfig;
import com.vallavan.lib.minigame.GameCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppTests.consentedRun();
    }

    @After
    public void tearDown() {
        // Both flags are cleared after each test, so later tests see their defaults.
        UMRemoteConfig.getInstance().setConfigValue("pure_ver_open", null);
        UMRemoteConfig.getInstance().setConfigValue("hw_hidden", null);
    }

    @Test
    public void switchesTabsKeepsTheTabAndExitsOnTheSecondBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Menu menu = main.mNavigation.getMenu();
        // With default config the navigation has two items.
        assertEquals(2, menu.size());
        assertTrue(main.fragments.get(TabName.TAB_MAIN) instanceof MainFragment);

        // Switching to mine shows that page and hides the main page instead of removing it.
        AppTests.tab(main, R.id.navigation_mine);
        assertTrue(main.fragments.get(TabName.TAB_MINE).isVisible());
        assertTrue(main.fragments.get(TabName.TAB_MAIN).isHidden());

        // recreate saves and restores state: the mine tab is still current, and the fragment
        // manager holds two pages, so restored pages are reused rather than duplicated.
        main = controller.recreate().get();
        assertEquals(TabName.TAB_MINE, main.currentTab);
        assertTrue(main.fragments.get(TabName.TAB_MINE) instanceof MineFragment);
        assertEquals("restored pages are reused", 2, main.getSupportFragmentManager().getFragments().size());

        // The first back only shows exitTip and keeps the activity; the second back finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exitTip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void gameCentreShowsOnlyUnderItsFlags() {
        // With only pure_ver_open false, selecting the game tab creates no game page and the main
        // page stays visible.
        UMRemoteConfig.getInstance().setConfigValue("pure_ver_open", "false");
        MainActivity main = AppTests.start(MainActivity.class);
        AppTests.tab(main, R.id.navigation_game);
        assertNull("hw_hidden still hides the page", main.fragments.get(TabName.TAB_GAME));
        assertTrue(main.fragments.get(TabName.TAB_MAIN).isVisible());
        AppTests.tab(main, R.id.navigation_mine);
        View gameRow = main.findViewById(R.id.tv_game_center);
        // The mine page's game centre row stays hidden too.
        assertEquals(View.GONE, gameRow.getVisibility());

        // Turning hw_hidden off as well and starting a fresh MainActivity makes the game tab show
        // AppGameFragment.
        UMRemoteConfig.getInstance().setConfigValue("hw_hidden", "false");
        main = AppTests.start(MainActivity.class);
        AppTests.tab(main, R.id.navigation_game);
        assertTrue(main.fragments.get(TabName.TAB_GAME) instanceof AppGameFragment);
        assertTrue(main.fragments.get(TabName.TAB_GAME).isVisible());
        AppTests.tab(main, R.id.navigation_mine);
        gameRow = main.findViewById(R.id.tv_game_center);
        assertEquals(View.VISIBLE, gameRow.getVisibility());
        // The now visible row starts GameCenterActivity.
        gameRow.performClick();
        assertNotNull(AppTests.nextStarted(GameCenterActivity.class));
    }
}
