/*
 * Plays a video ad through the SDK's shared VideoAd singleton and adds its own load tracking with
 * a timeout. onInit creates the Handler and a VideoAdListener and registers that listener with the
 * singleton. load sets loading, asks the singleton for an ad and schedules a timeout. The ready
 * callback sets loaded and cancels that timeout, while failure, close, timeout and destroy reset
 * both flags. show plays only when the singleton reports a ready video and reports onFailed
 * otherwise. onInit must come before load, because load posts to mHandler.
 */
package com.pelnefen.game.ad.juliang;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.dalnotra.easyuse.util.LogUtils;
import com.pelnefen.game.base.be.BaseVideoAd;
import com.pelnefen.game.base.be.IVideoAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.uniplay.adsdk.VideoAd;
import com.uniplay.adsdk.VideoAdListener;

@Keep
public class JuliangVideoAD extends BaseVideoAd {


    public static final String TAG = "JuliangVideoAD";

    /**
     * True only between a ready callback and the next close, failure or destroy; show checks the
     * singleton instead of this flag.
     */
    public boolean loaded = false;
    /**
     * True from load until a ready, failure, close, timeout or destroy clears it.
     */
    public boolean loading = false;
    /**
     * Milliseconds passed to postDelayed, so a load gets 10 seconds to become ready.
     */
    public int TIMEOUT = 10000;
    /**
     * new Handler() binds to the Looper of the thread that calls onInit, so onInit must run on a
     * thread that has one, typically the main thread.
     */
    public Handler mHandler;

    public JuliangVideoAD(Context context, ViewGroup adContainer, AdConfig adCfg, int platform, IVideoAdListener adListener) {
        super(context, adContainer, adCfg, platform, adListener);
    }

    public Runnable _timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.debug(TAG, "time out check...");
            LogUtils.debug(TAG, "loaded: " + loaded + "-----loading:" + loading);
            // Fires onFailed only for a load still pending: with load at 0 ms and ready at 4000
            // ms, the runnable is removed first. If nothing arrives by 10000 ms, "load time out"
            // is reported and both flags are reset. A later ready callback still sets loaded and
            // calls onAdLoaded.
            if (!loaded && loading) {
                loaded = false;
                loading = false;
                if (mVideoAdListener != null) {
                    mVideoAdListener.onFailed(mPlatform, "load time out");
                }
            }
        }
    };


    public VideoAdListener juliangVideoAdListener;

    @Override
    public void onInit() {
        mHandler = new Handler();
        juliangVideoAdListener = new VideoAdListener() {
            @Override
            public void onVideoAdClose() {
                // Both flags are reset so the next show needs a fresh load.
                loaded = false;
                loading = false;
                LogUtils.debug(TAG, "onVideoAdClose");
                if (mVideoAdListener != null) {
                    mVideoAdListener.onDismissed(mPlatform);
                }
            }

            @Override
            public void onVideoAdComplete() {
                LogUtils.debug(TAG, "onVideoComplete");
                if (mVideoAdListener != null) {
                    mVideoAdListener.onVideoComplete(mPlatform);
                }
            }

            @Override
            public void onVideoAdFailed(String s) {
                LogUtils.debug(TAG, "onVideoAdFailed: " + s);
                loaded = false;
                loading = false;
                if (mVideoAdListener != null) {
                    mVideoAdListener.onFailed(mPlatform, s);
                }
            }

            // Progress updates are ignored.
            @Override
            public void onVideoAdProgress(int i, int i1) {

            }

            @Override
            public void onVideoAdReady() {
                LogUtils.debug(TAG, "onVideoAdReady");
                loaded = true;
                loading = false;
                if (mHandler != null)
                    mHandler.removeCallbacks(_timeoutRunnable);
                if (mVideoAdListener != null) {
                    mVideoAdListener.onAdLoaded(mPlatform, 1);
                }
            }

            @Override
            public void onVideoAdStart() {
                LogUtils.debug(TAG, "onVideoAdStart");
                if (mVideoAdListener != null) {
                    // A video start is reported as both onPresent and onVideoStart, in that order.
                    mVideoAdListener.onPresent(mPlatform);

                    mVideoAdListener.onVideoStart(mPlatform);
                }

            }
        };
        try {

            // Catching Throwable turns any init error into onFailed "init fail...", and the
            // listener is then not registered.
            VideoAd.getInstance().init(mContext, mPosId, juliangVideoAdListener);
        } catch (Throwable e) {
            if (mVideoAdListener != null)
                mVideoAdListener.onFailed(mPlatform, "init fail...");
        }

    }


    @Override
    public void load() {
        LogUtils.debug(TAG, "load");
        try {

            // loading is set before the request, so a failure reported during loadVideoAd clears
            // it. The timeout posted next then finds loading false and stays silent.
            loading = true;
            VideoAd.getInstance().loadVideoAd();
            // If onInit never ran, mHandler is null and the resulting exception is caught below as
            // "load exception", after loadVideoAd has already been called.
            mHandler.postDelayed(_timeoutRunnable, TIMEOUT);
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
            loaded = false;
            if (mVideoAdListener != null) {
                mVideoAdListener.onFailed(mPlatform, "load exception");
            }
        }
    }


    private void showVideoAd() {
        // Readiness comes from the singleton, so it holds even if the flags here were reset by a
        // timeout.
        if (VideoAd.getInstance().isVideoReady()) {
            VideoAd.getInstance().playVideoAd();

        } else {
            loading = false;
            loaded = false;
            if (mVideoAdListener != null) {
                mVideoAdListener.onFailed(mPlatform, "the ad is unready");
            }

        }
    }

    @Override
    public void show() {
        try {
            showVideoAd();
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
            loaded = false;
            if (mVideoAdListener != null) {
                mVideoAdListener.onFailed(mPlatform, "show exception");
            }
        }
    }


    /**
     * Cancels any pending timeout and clears the flags; the singleton and its registered listener
     * are left as they are.
     */
    @Override
    public void destroy() {
        try {

            loading = false;
            loaded = false;
            if (mHandler != null) {
                mHandler.removeCallbacks(_timeoutRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
