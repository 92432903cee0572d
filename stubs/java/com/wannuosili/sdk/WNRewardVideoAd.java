// Stand-in for the Wannuosili ad SDK's reward video ad; never made, as no ad loads.
package com.wannuosili.sdk;

import android.app.Activity;

public interface WNRewardVideoAd {
    int getType();

    void setInteractionListener(InteractionListener listener);

    void setDownloadListener(WNAdDownloadListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onLoad(WNRewardVideoAd ad);
    }

    interface InteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean verify, int amount, String name);
    }
}
