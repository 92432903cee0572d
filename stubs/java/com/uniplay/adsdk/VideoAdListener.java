// Stand-in for the Uniplay ad SDK's video listener.
package com.uniplay.adsdk;

public interface VideoAdListener {
    void onVideoAdReady();

    void onVideoAdStart();

    void onVideoAdProgress(int current, int total);

    void onVideoAdComplete();

    void onVideoAdClose();

    void onVideoAdFailed(String error);
}
