// Stand-in for the Uniplay ad SDK's splash ad: the ad service is not available, so it reports a failure.
package com.uniplay.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAdView {

    public SplashAdView(Context context, ViewGroup container, String adUnitId, final SplashAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdFailed("no ad: the Uniplay ad service is not available");
            }
        });
    }
}
