// Stand-in for the ad engine's ad request to the platform's ad server (an ad service, not rebuilt): the server is not here, so every request reports no ad, on the main thread.
package com.pelnefen.game.base.be.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelnefen.game.base.be.bean.AdConfig;

public class AdRequester {

    public static final int NO_AD = -1;

    public static void requestAd(Context context, AdConfig cfg, IAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFail(NO_AD, "no ad: the ad server is not available"));
    }

    public static void requestAdWithOrientation(Context context, AdConfig cfg, int orientation, IAdCallback callback) {
        requestAd(context, cfg, callback);
    }
}
