/*
 * Caches display size, density and status bar height in static fields. They are filled lazily from
 * the default display of the context's WindowManager the first time a getter or conversion finds a
 * sentinel value, and resetCache restores the sentinels so the next call reloads. A brand-specific
 * global setting decides whether the navigation bar is hidden. The activity's navigation bar
 * background view decides whether the bar is visible, and so whether its dimension resource
 * counts.
 */
package com.dalnotra.easyuse.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public final class ScreenUtils {
    /**
     * -1 marks density as not loaded; every conversion and getDensity reload it when it is 0 or
     * less.
     */
    public static float density = -1F;
    /**
     * Left at the default 0, or set to -1 by resetCache; the size getters reload below 10, which
     * catches both.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int densityDpi;
    public static int statusBarHeight = -1;

    /**
     * Updates static values
     *
     * @param context the context
     */
    public static void updateScreenSize(final Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Unlike updateMetrics, this stores the longer side as width and the shorter as height
        // regardless of orientation, so the fields' meaning depends on which method last ran.
        screenWidth = Math.max(width, height);
        screenHeight = Math.min(width, height);
    }

    /**
     * Reset all cache
     */
    public static void resetCache() {
        density = -1F;
        screenWidth = -1;
        screenHeight = -1;
        densityDpi = -1;
        statusBarHeight = -1;
    }

    /**
     * Converts pixel to dp
     *
     * @param context the context
     * @param pxValue the pixel
     * @return dp value in pixel
     */
    public static int px2dp(final Context context, final float pxValue) {
        if (0F >= density) {
            updateMetrics(getDisplayMetrics(context));
        }
        // Adding 0.5 before truncating rounds half up for positive values: 30 px at density 2.75
        // is 10.909 + 0.5, giving 11.
        return (int) (pxValue / density + 0.5F);
    }

    public static int px2dpInt(final Context context, final float pxValue) {
        if (0F >= density) {
            updateMetrics(getDisplayMetrics(context));
        }
        return (int) (pxValue / density + 0.5F);
    }

    /**
     * Retrieves current device density
     *
     * @param context the context
     * @return display's density values
     */
    public static float getDensity(final Context context) {
        if (0F >= density) {
            updateMetrics(getDisplayMetrics(context));
        }
        return density;
    }

    /**
     * Retrieves current devices's density dpi
     *
     * @param context the context
     * @return display's density dpi values
     */
    public static int getDensityDpi(final Context context) {
        // Like the float getters, this one reloads on 0 or less, which covers the -1 set by
        // resetCache.
        if (0 >= densityDpi) {
            updateMetrics(getDisplayMetrics(context));
        }
        return densityDpi;
    }

    /**
     * Gets the screen width
     *
     * @param context the context
     * @return the screen width
     */
    public static int getScreenWidth(final Context context) {
        if (10 > screenWidth) {
            updateMetrics(getDisplayMetrics(context));
        }
        return screenWidth;
    }

    /**
     * Gets the screen height
     *
     * @param context the context
     * @return the screen height
     */
    public static int getScreenHeight(final Context context) {
        if (10 > screenHeight) {
            updateMetrics(getDisplayMetrics(context));
        }
        return screenHeight;
    }

    /**
     * Gets the status bar height
     *
     * @param context the context
     * @return the status bar height
     */
    public static int getStatusBarHeight(Context context) {
        // -1 means not yet looked up; a missing resource stores -1 again, so the lookup repeats on
        // each call.
        if (-1 != statusBarHeight) {
            return statusBarHeight;
        }
        int result = -1;
        // System resources are used, so the result does not depend on the passed context.
        Resources res = Resources.getSystem();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        statusBarHeight = result;
        return statusBarHeight;
    }

    public static WindowManager getWindowManager(final Context context) {
        if (null == context) {
            return null;
        }
        WindowManager winManger = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return winManger;
    }

    /**
     * 系统设置中是否隐藏了虚拟按键(按品牌读取对应的设置项)
     */
    public static boolean isNavigationBarMini(Context context) {
        String key = getNavigationBarSettingKey();
        // A missing setting reads as 0, so the bar is treated as not hidden.
        int value = Settings.Global.getInt(context.getContentResolver(), key, 0);
        return value != 0;
    }

    /**
     * 获取底部虚拟按键的高度(系统没有该资源时为0)
     */

    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getNavigationBarOffset(Context context) {
        boolean isInvade = isNavigationBarMini(context);
        int height = 0;
        // Reached only when the setting is 0; the context must then be an Activity or the cast
        // throws.
        if (isInvade == false) {
            // 底部有跟随虚拟按键的高度
            height = getVisibleNavigationBarHeight((Activity) context);
        }
        return height;
    }

    public static void updateMetrics(final DisplayMetrics displayMetrics) {
        if (null != displayMetrics) {
            ScreenUtils.screenWidth = displayMetrics.widthPixels;
            ScreenUtils.screenHeight = displayMetrics.heightPixels;
            ScreenUtils.density = displayMetrics.density;
            ScreenUtils.densityDpi = displayMetrics.densityDpi;
        }
    }

    public static DisplayMetrics getDisplayMetrics(final Context context) {
        WindowManager winManger = getWindowManager(context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Without a context or a WindowManager the metrics stay all zero, so the cache stays
        // unloaded and the next call tries again.
        if (null != winManger) {
            winManger.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    public static int dp2px(Context context, float dpVal) {
        if (0F >= density) {
            updateMetrics(getDisplayMetrics(context));
        }
        // Math.round gives the nearest pixel: 4 dp at density 2.75 is exactly 11.
        return Math.round(dpVal * density);
    }

    public static int dp2pxRounded(Context context, float dpVal) {
        if (0F >= density) {
            updateMetrics(getDisplayMetrics(context));
        }
        return Math.round(dpVal * density);
    }

    public static boolean hasNavigationBar(Activity context) {
        // Looks up the window's navigation bar background view; a missing view, GONE and INVISIBLE
        // all count as no bar.
        View navigationBarBg = context.findViewById(android.R.id.navigationBarBackground);
        if (navigationBarBg == null) {
            return false;
        }
        int visibility = navigationBarBg.getVisibility();
        return !(visibility == View.GONE || visibility == View.INVISIBLE);
    }

    public static String getNavigationBarSettingKey() {
        String brand = Build.BRAND;
        String key = "navigationbar_is_min";
        // An empty brand, or any brand outside the four named ones, falls back to the default key;
        // matching ignores case, and two brands share one key.
        if (TextUtils.isEmpty(brand)) {
            return key;
        }
        if (brand.equalsIgnoreCase("HUAWEI")) {
            key = "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            key = "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            key = "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            key = "navigation_gesture_on";
        } else {
            key = "navigationbar_is_min";
        }
        return key;
    }

    public static int getVisibleNavigationBarHeight(Activity context) {
        // Reports 0 when the bar view is missing or hidden, even if the dimension resource exists.
        if (!hasNavigationBar(context)) {
            return 0;
        }
        return getNavigationBarHeight(context);
    }
}
