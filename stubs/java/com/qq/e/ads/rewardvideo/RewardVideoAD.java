// Stand-in for Tencent GDT's reward video ad: the ad service is not available, so every load reports an error.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new AdError("no ad: GDT is not available"));
            }
        });
    }

    public boolean hasShown() {
        return false;
    }

    /**
     * Always 0 here, while GDT gives the time the loaded ad expires.
     */
    public long getExpireTimestamp() {
        return 0;
    }

    public void showAD() {
    }
}
