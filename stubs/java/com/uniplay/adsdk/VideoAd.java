// Stand-in for the Uniplay ad SDK's video ad: the ad service is not available, so every load reports a failure.
package com.uniplay.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VideoAd {
    private static final VideoAd INSTANCE = new VideoAd();
    private VideoAdListener listener;

    public static VideoAd getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String adUnitId, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadVideoAd() {
        final VideoAdListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onVideoAdFailed("no ad: the Uniplay ad service is not available");
            }
        });
    }

    public boolean isVideoReady() {
        return false;
    }

    public void playVideoAd() {
    }
}
