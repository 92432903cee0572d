/*
 * Global switch, read and written from anywhere through static members.
 */
package com.pelnefen.game.base.util;

import android.content.Context;

/**
 * The game platform's toast setting: whether toasts about third-party coin calls are shown (the
 * toasts themselves go through ToastUtils).
 */
public class ToastHelper {

    /**
     * Public and static, so it can also be set directly; on by default.
     */
    public static boolean showThirdpartyToast = true;

    /**
     * Does nothing with the context.
     */
    public static void init(Context context) {
    }

    public static boolean isShowThirdpartyToast() {
        return showThirdpartyToast;
    }

    public static void setShowThirdpartyToast(boolean show) {
        showThirdpartyToast = show;
    }
}
