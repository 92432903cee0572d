// Stand-in for the Fox ad SDK's splash holder: the ad service is not available, so every load reports no ad.
package com.bravavik.android.view.holder;

import android.os.Handler;
import android.os.Looper;

import com.bravavik.android.view.bean.MessageData;

public class FoxNativeSplashHolder {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Unlike the Fox SDK, no ad is ever requested. slotId and userId are ignored, and
     * onFailedToReceiveAd always follows.
     */
    public void loadSplashAd(int slotId, String userId, final LoadSplashAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToReceiveAd(-1, "no ad: the Fox ad service is not available");
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface LoadSplashAdListener {
        void onReceiveAd();

        void onFailedToReceiveAd(int statusCode, String msg);

        void onLoadFailed();

        void onCloseClick();

        void onTimeOut();

        void onError(String msg);

        void splashAdSuccess(FoxSplashAd foxSplashAd);

        void onAdExposure();

        void onAdClick();

        void onAdActivityClose(String msg);

        void onAdMessage(MessageData messageData);
    }
}
