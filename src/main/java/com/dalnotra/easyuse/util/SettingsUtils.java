/*
 * Compares the running SDK level with the platform levels that features need, so callers branch on
 * named checks instead of numbers.
 */
package com.dalnotra.easyuse.util;

import android.os.Build;

/**
 * Platform-level checks.
 */
public class SettingsUtils {

    /**
     * Immersive status bars need KitKat's translucent window flags.
     */
    public static boolean isImmersiveEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
