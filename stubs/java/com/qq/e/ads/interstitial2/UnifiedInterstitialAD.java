// Stand-in for Tencent GDT's interstitial ad: the ad service is not available, so every load reports no ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError("no ad: GDT is not available"));
            }
        });
    }

    /**
     * Does nothing, unlike GDT, which displays the loaded interstitial.
     */
    public void show() {
    }

    public void destroy() {
    }
}
