// Stand-in for the Fox ad SDK's screen ad: the ad service is not available, so every load reports no ad.
package com.bravavik.android.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FoxTbScreen {
    private FoxListener listener;

    public FoxTbScreen(Activity activity) {
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId) {
        final FoxListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onFailedToReceiveAd(-1, "no ad: the Fox ad service is not available");
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
