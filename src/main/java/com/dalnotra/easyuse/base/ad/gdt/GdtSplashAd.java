/*
 * Wraps SplashAD. The constructor builds it with a 3500 ms timeout and preloads it, and show
 * fetches the splash and displays it in the given container. Exposure, clicks, countdown ticks,
 * dismissal and no-fill are forwarded to the AdListener, the last as onFailure with an "onNoAD,"
 * prefix. destroy is inherited, so it only clears the listener and activity reference.
 */
package com.dalnotra.easyuse.base.ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.base.AbstractAd;
import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.base.ad.base.AdListener;
import com.dalnotra.easyuse.util.LogUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSplashAd extends AbstractAd implements AdDisposable, SplashADListener {
    public static final String TAG = "AppAdTag/GdtSplashAd";
    public static final int SPLASH_TIMEOUT_MS = 3500;
    public SplashAD splashAD;

    public GdtSplashAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
        splashAD = new SplashAD(activity, placementId, this, SPLASH_TIMEOUT_MS);
        splashAD.preLoad();
    }

    @Override
    public AdDisposable show(@Nullable ViewGroup container) {
        // Without a container nothing is fetched, and the preload stays unused.
        if (container == null) {
            return this;
        }
        splashAD.fetchAndShowIn(container);
        return this;
    }

    @Override
    public void onADClicked() {
        LogUtils.log(TAG, "#onADClicked");
        if (listener != null) {
            listener.onADClicked();
        }
    }

    @Override
    public void onADExposure() {
        LogUtils.log(TAG, "#onADExposure");
        if (listener != null) {
            listener.onADExposure();
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        LogUtils.log(TAG, "#onADTick," + millisUntilFinished);
        if (listener != null) {
            // Forwarded unchanged on each tick, so the listener can drive a countdown from it.
            listener.onADTick(millisUntilFinished);
        }
    }

    @Override
    public void onADDismissed() {
        LogUtils.log(TAG, "#onADDismissed");
        if (listener != null) {
            listener.onADDismissed();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.log(TAG, "#onNoAD," + adError.getErrorMsg());
        if (listener != null) {
            listener.onFailure("onNoAD," + adError.getErrorMsg());
        }
    }

    @Override
    public void onADPresent() {
        // Only logged; exposure is reported to the app from onADExposure instead.
        LogUtils.log(TAG, "#onADPresent");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // A successful load and its expiry time are only logged; display happens only through
        // show.
        LogUtils.log(TAG, "#onADLoaded," + expireTimestamp);
    }
}
