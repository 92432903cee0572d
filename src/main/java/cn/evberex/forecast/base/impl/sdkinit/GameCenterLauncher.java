/*
 * Gateway to the game SDK: isAvailable probes by reflection for the SDK's home fragment class,
 * createGameFragment returns the app's own game tab, and launch opens GameCenterActivity through
 * the Router.
 */
package cn.evberex.forecast.base.impl.sdkinit;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cn.evberex.forecast.main.sub.game.AppGameFragment;

import com.dalnotra.easyuse.route.Router;
import com.vallavan.lib.minigame.GameCenterActivity;

/**
 * The game centre of the bundled game SDK: its home page as a tab, or as a screen of its own.
 */
public class GameCenterLauncher {

    public static final String GAME_CENTER_CLASS = "com.vallavan.lib.minigame.GameCenterHomeFragment";

    /**
     * True when this build carries the game SDK.
     */
    public static boolean isAvailable() {
        try {
            // Loads the class by name only to test whether it is present; the exception is the
            // normal absent case, not an error.
            Class.forName(GAME_CENTER_CLASS);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static Fragment createGameFragment(String netTag) {
        // Returns a new AppGameFragment on every call.
        return new AppGameFragment();
    }

    public static void launch(Activity activity) {
        Router.getInstance().open(activity, GameCenterActivity.class);
    }
}
