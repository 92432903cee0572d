// Stand-in for the ad engine's settings (an ad service, not rebuilt): this build runs the ads in the app's one process.
package com.pelnefen.game.base.be;

public class LetoAd {

    public static boolean isSupportMultiProcess() {
        return false;
    }
}
