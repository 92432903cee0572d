// Stand-in for the Wannuosili ad SDK: the ad service is not available, so every load reports an error.
package com.wannuosili.sdk;

import android.os.Handler;
import android.os.Looper;

public class WNAdSdk {
    private static final AdManager MANAGER = new AdManager();

    public static void initialize(WNAdConfig config) {
    }

    public static AdManager getAdManager() {
        return MANAGER;
    }

    public static class AdManager {
        public void loadRewardVideoAd(WNAdSlot slot, final WNRewardVideoAd.RewardVideoAdListener listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(-1, "no ad: the Wannuosili ad service is not available");
                }
            });
        }
    }
}
