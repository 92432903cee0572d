/*
 * Wraps the SDK's UnifiedBannerView. The constructor builds the view with the default
 * download-confirm policy and a 30-second refresh, show moves it into a container and starts
 * loading, and destroy releases it. The SDK callbacks here only log, and none of them reach the
 * AdListener.
 */
package com.dalnotra.easyuse.base.ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.base.AbstractAd;
import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.base.ad.base.AdListener;
import com.dalnotra.easyuse.util.LogUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.util.AdError;

public class GdtBannerAd extends AbstractAd implements AdDisposable, UnifiedBannerADListener {
    /**
     * Passed to setRefresh, so a loaded banner rotates every 30 seconds.
     */
    public static final int REFRESH_INTERVAL_SECONDS = 30;
    public static final String TAG = "AppAdTag/GdtBannerAd";

    public UnifiedBannerView bannerView;

    public GdtBannerAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
        bannerView = new UnifiedBannerView(activity, placementId, this);
        bannerView.setDownConfirmPolicy(DownAPPConfirmPolicy.Default);
        bannerView.setRefresh(REFRESH_INTERVAL_SECONDS);
    }

    @Override
    public AdDisposable show(@Nullable ViewGroup container) {
        if (container == null) {
            return this;
        }
        // An Android view can have only one parent, so the banner is detached from any earlier
        // container before being added; calling show again therefore moves it.
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        // Clears the container's previous content without requesting layout; the addView that
        // follows requests it.
        container.removeAllViewsInLayout();
        container.addView(bannerView);
        // Loading starts only after the view is attached, so results render straight into the
        // container.
        bannerView.loadAD();
        return this;
    }

    @Override
    public void destroy() {
        // The base call drops the listener and activity reference, then the SDK view is freed.
        super.destroy();
        bannerView.destroy();
    }

    @Override
    public void onADReceive() {
        LogUtils.log(TAG, "#onADReceive");
    }

    @Override
    public void onADExposure() {
        LogUtils.log(TAG, "#onADExposure");
    }

    @Override
    public void onADClosed() {
        LogUtils.log(TAG, "#onADClosed");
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
    public void onADOpenOverlay() {
        LogUtils.log(TAG, "#onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay() {
        LogUtils.log(TAG, "#onADCloseOverlay");
    }

    /**
     * Load failures are only logged, and the app listener is not informed.
     */
    @Override
    public void onNoAD(AdError adError) {
        LogUtils.log(TAG, "#onNoAd," + adError.getErrorMsg());
    }
}
