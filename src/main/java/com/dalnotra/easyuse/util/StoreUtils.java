/*
 * Sends the user to the store listing of the running app, whose id is taken from its own package
 * name.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;

/**
 * 应用市场
 */
public final class StoreUtils {

    /**
     * Opens this app's page in whichever market handles market:// links; false when none does.
     */
    public static boolean openMarket(Context context) {
        return AppUtils.openUrl(context, "market://details?id=" + context.getPackageName());
    }
}
