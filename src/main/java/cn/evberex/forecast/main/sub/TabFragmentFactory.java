/*
 * Maps a tab name to the fragment for that tab and hands the caller's network tag to fragments
 * that accept one. Home and mine always get a new fragment, and game gets one only under
 * conditions. News and video get null, which MainActivity.showTab treats as a tab with nothing to
 * show.
 */
package cn.evberex.forecast.main.sub;

import androidx.fragment.app.Fragment;

import com.dalnotra.easyuse.config.ConfigCenter;
import cn.evberex.forecast.base.impl.sdkinit.GameCenterLauncher;
import cn.evberex.forecast.main.sub.index.MainFragment;
import cn.evberex.forecast.main.sub.mine.MineFragment;

import com.dalnotra.easyuse.app.BuiFragment;

//  页面管理类，可在这里做相关的策略管理
public class TabFragmentFactory {

    public static Fragment createFragment(@TabName String name, String netTag) {
        switch (name) {
            case TabName.TAB_MAIN:
                return createMainFragment(netTag);
            case TabName.TAB_NEWS:
                return createNewsFragment(netTag);
            case TabName.TAB_VIDEO:
                return createVideoFragment(netTag);
            case TabName.TAB_GAME:
                return createHwFragment(netTag);
            case TabName.TAB_MINE:
                return createMineFragment(netTag);
        }
        // A name that matches none of the cases gets the home fragment.
        return createMainFragment(netTag);
    }

    public static Fragment createMainFragment(String netTag) {
        Fragment fragment = new MainFragment();
        if (fragment instanceof BuiFragment) {
            ((BuiFragment) fragment).setNetTag(netTag);
        }
        return fragment;
    }


    // 我的页面
    public static Fragment createMineFragment(String netTag) {
        Fragment fragment = new MineFragment();
        if (fragment instanceof BuiFragment) {
            ((BuiFragment) fragment).setNetTag(netTag);
        }
        return fragment;
    }


    public static Fragment createHwFragment(String netTag) {
        Fragment fragment = null;
        // The game fragment is built only when the launcher reports itself available and hw_hidden
        // is false; hw_hidden defaults to true, so a missing config leaves this tab empty.
        if (GameCenterLauncher.isAvailable() && !ConfigCenter.getInstance().getBoolean("hw_hidden", true)) {
            fragment = GameCenterLauncher.createGameFragment(netTag);
        }
        return fragment;
    }

    public static Fragment createVideoFragment(String netTag) {
        return null;
    }

    public static Fragment createNewsFragment(String netTag) {
        return null;
    }

}
