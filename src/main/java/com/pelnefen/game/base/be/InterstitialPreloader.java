/*
 * Preloads one interstitial ad so it can be shown later, and retries when a load fails. startLoad
 * checks the config and calls loadInterstitial, which creates the ad through AdManager with
 * listener. The listener's callbacks set the loading, loaded and failed flags shared with
 * BasePreloader. An ad that fails, or whose action type isActionTypeRejected refuses, is
 * destroyed, and loading starts again after 1000 ms while retries remain. cacheAd lets a caller
 * put an existing ad back as the ready one.
 */
package com.pelnefen.game.base.be;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dalnotra.easyuse.util.TaskUtils;
import com.pelnefen.game.base.be.bean.AdConfig;

public class InterstitialPreloader extends BasePreloader {
    public BaseAd interstitialAd;
    /**
     * Shared by both failure paths and decremented before the check, so 3 gives three attempts in
     * total; only the listener changes it.
     */
    public int retryCount = 3;

    public InterstitialPreloader(Context context, AdConfig cfg) {
        super(context, cfg);
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isReady() {
        // loaded is set only for an accepted ad or by cacheAd, so both must hold.
        return interstitialAd != null && loaded;
    }

    @Override
    public void release() {
        // The base class is released first, then the held ad is destroyed and dropped.
        super.release();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    public BaseAd getAd() {
        return interstitialAd;
    }

    /**
     * Unlike the feed preloader, there is no size and no platform exclusion; a refused config sets
     * failed and schedules no retry.
     */
    public void startLoad() {
        Log.d(AdPreloader.TAG, "start to load interstitial");
        if (adConfig != null) {
            if (adConfig.type == 1) {
                loadInterstitial(adConfig);
            } else {
                Log.d(AdPreloader.TAG, "no available config, failed to load interstitial");

                failed = true;
            }
        } else {
            Log.d(AdPreloader.TAG, "no config, failed to load interstitial");

            failed = true;
        }
    }

    public IAdListener listener = new IAdListener() {

        @Override
        public void onStimulateSuccess(String platform) {
        }

        @Override
        public void onPresent(String platform) {
        }

        @Override
        public void onClick(String platform) {
        }

        @Override
        public void onDismissed(String platform) {
        }

        @Override
        public void onFailed(String platform, String msg) {
            // Callbacks that arrive when no load is in progress are ignored.
            if (!loading) {
                return;
            }

            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }

            failed = true;
            loaded = false;
            loading = false;

            Log.d(AdPreloader.TAG, "interstitial load failed: " + msg);

            retryCount--;
            if (retryCount <= 0) {
                return;
            }

            TaskUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startLoad();
                }
            }, 1000);
        }

        @Override
        public void onAdLoaded(String platform, int posCount) {
            if (!loading) {
                return;
            }

            // The action type is recorded before the acceptance check, so rejected ads are
            // recorded too.
            if (interstitialAd != null) {
                recordActionType(interstitialAd.getActionType());
            }

            // A missing ad is handled like a rejected one and costs a retry.
            if (interstitialAd == null || isActionTypeRejected(interstitialAd.getActionType())) {
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }

                failed = true;
                loaded = false;
                loading = false;

                Log.d(AdPreloader.TAG, "interstitial action type not accepted, abandon and reload");

                retryCount--;
                if (retryCount <= 0) {
                    return;
                }

                TaskUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLoad();
                    }
                }, 1000);
            } else {
                failed = false;
                loaded = true;
                loading = false;

                Log.d(AdPreloader.TAG, "interstitial loaded");
            }
        }
    };

    private void loadInterstitial(AdConfig config) {
        try {
            // loading is set before the ad is created so callbacks fired during load are not
            // ignored.
            loading = true;
            markLoadStart();

            interstitialAd = AdManager.getInstance().createInterstitialAd(context, config, null, 1, listener);
            if (interstitialAd != null) {
                interstitialAd.load();
            } else {
                Log.d(AdPreloader.TAG, "create ad instance failed, failed to load interstitial");

                loading = false;
                failed = true;
            }
        } catch (Throwable e) {
            Log.d(AdPreloader.TAG, "failed to load interstitial: " + e.getLocalizedMessage());

            loading = false;
            failed = true;
        }
    }

    /**
     * Puts an existing ad back as the ready one: it is hidden, its listener is removed, and it is
     * marked loaded. A null ad changes nothing.
     */
    public void cacheAd(BaseAd ad) {
        if (ad != null) {
            ad.hide();
            ad.setAdListener(null);
            View nativeView = ad.getNativeView();
            // An Android View can have only one parent, so the native view is detached here to let
            // it be added to another container later.
            if (nativeView != null && nativeView.getParent() != null) {
                ((ViewGroup) nativeView.getParent()).removeView(nativeView);
            }
            loaded = true;
            failed = false;
            loading = false;
            interstitialAd = ad;
        }
    }
}
