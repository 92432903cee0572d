/*
 * Window helpers for activities: full-screen toggling, top padding for a status bar drawn over
 * content, and the refresh spinner's colors.
 */
package com.dalnotra.easyuse.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Status-bar and window helpers.
 */
public class WindowUtils {

    /**
     * Full screen hides the status bar; showing clears the flag again.
     */
    public static void setStatusBarVisible(Activity activity, boolean visible) {
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Pads a title bar drawn under a translucent status bar by the status bar's height.
     */
    public static void fitStatusBar(View view) {
        // Looks up the platform's own dimension by name; when it is absent the id is 0 and nothing
        // is added.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        // Adds to the current top padding, so a second call pads twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void initRefreshLayout(SwipeRefreshLayout layout) {
        // The spinner cycles through these two colors.
        layout.setColorSchemeColors(0xFF2F80ED, 0xFFF2994A);
    }
}
