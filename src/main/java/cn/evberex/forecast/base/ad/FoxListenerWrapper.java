package cn.evberex.forecast.base.ad;

import com.bravavik.android.view.FoxListener;

import com.dalnotra.easyuse.util.LogUtils;

/**
 * The app's listener for Fox banner and screen ads: it logs each result; subclasses such as
 * BannerAdListener add what the placement does next.
 */
public class FoxListenerWrapper implements FoxListener {
    private static final String TAG = "FoxListenerWrapper";

    @Override
    public void onReceiveAd() {
        LogUtils.log(TAG, "#onReceiveAd,");
    }

    @Override
    public void onFailedToReceiveAd(int errorCode, String failMsg) {
        LogUtils.log(TAG, "#onFailedToReceiveAd,s=" + failMsg + ",i=" + errorCode);
    }

    @Override
    public void onLoadFailed() {
        LogUtils.log(TAG, "#onLoadFailed,");
    }
}
