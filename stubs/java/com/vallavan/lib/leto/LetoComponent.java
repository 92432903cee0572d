// Stand-in for the game platform's optional parts (ad engine, mini-app runtime, push; the host program is not rebuilt): none is in this build, so LetoCore starts none.
package com.vallavan.lib.leto;

import android.content.Context;

import com.pelnefen.game.base.listener.ILetoInitListener;

public class LetoComponent {

    public static boolean supportAd() {
        return false;
    }

    public static boolean supportMiniApp() {
        return false;
    }

    public static boolean supportFcm() {
        return false;
    }

    public static void initLetoAd(Context context) {
    }

    public static void initLetoAd(Context context, ILetoInitListener listener) {
    }

    public static void initLetoApp(Context context) {
    }

    public static void initFcm(Context context) {
    }

    public static void setAdInit(boolean isInit) {
    }

    public static void setAdPreloadMode(boolean enable) {
    }

    public static void setSupportMultiProcess(boolean isSupport) {
    }
}
