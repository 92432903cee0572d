// Stand-in for the Uniplay ad SDK's banner listener.
package com.uniplay.adsdk;

public interface AdBannerListener {
    void onAdShow(Object info);

    void onAdClick();

    void onAdError(String error);
}
