/*
 * Wraps UnifiedInterstitialAD. Each show call requests a load, and the ad is displayed from
 * onADReceive once the SDK delivers it, unless the activity is gone by then. The container
 * argument is not used. The other SDK callbacks only log, so the AdListener is never called from
 * this class.
 */
package com.dalnotra.easyuse.base.ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.base.AbstractAd;
import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.base.ad.base.AdListener;
import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.LogUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialAd extends AbstractAd implements AdDisposable,
        UnifiedInterstitialADListener {
    public static final String TAG = "AppAdTag/GdtInsertAd";
    public final UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
        interstitialAD = new UnifiedInterstitialAD(activity, placementId, this);
    }

    @Override
    public AdDisposable show(@Nullable ViewGroup container) {
        // Display happens later in onADReceive, not here.
        interstitialAD.loadAD();
        return this;
    }

    @Override
    public void destroy() {
        super.destroy();
        interstitialAD.destroy();
    }

    @Override
    public void onADReceive() {
        LogUtils.log(TAG, "#onADReceive");
        // getActivity is null once destroy has run or the activity was collected;
        // AppContext2.isDestroyed decides whether showing is skipped.
        if (AppContext2.isDestroyed(getActivity())) {
            return;
        }
        // Shows as soon as the ad arrives, without waiting for onVideoCached.
        interstitialAD.show();
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onNoAD(AdError adError) {
        // A failed load is only logged; show must be called again to retry.
        LogUtils.log(TAG, "#onNoAD," + adError.getErrorMsg());
    }

    @Override
    public void onADOpened() {
        LogUtils.log(TAG, "#onADOpened");
    }

    @Override
    public void onADExposure() {
        LogUtils.log(TAG, "#onADExposure");

    }

    @Override
    public void onADClicked() {
        LogUtils.log(TAG, "#onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        LogUtils.log(TAG, "#onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        LogUtils.log(TAG, "#onADClosed");
    }
}
