/*
 * Loads one video ad through AdManager and tracks its progress in the loading, ready and failed
 * flags inherited from BasePreloader. startLoading stores the orientation and picks a loader from
 * config.type. Each loader sets loading, creates the ad with the shared listener and calls load().
 * The listener's onAdLoaded keeps the ad only if its action type is accepted. A rejected ad, like
 * an onFailed result, is destroyed and marked failed, and while the shared retryCount stays above
 * zero, startLoading is scheduled again after one second with the stored orientation. Callbacks
 * are ignored unless loading is true.
 */
package com.pelnefen.game.base.be;

import android.content.Context;
import android.util.Log;

import com.dalnotra.easyuse.util.TaskUtils;
import com.pelnefen.game.base.be.bean.AdConfig;

/**
 * 视频预加载器
 */

public class VideoPreloader extends BasePreloader {
    /**
     * The ad being loaded or held, or null after a failed or rejected ad is destroyed, so isReady
     * also checks it.
     */
    public BaseVideoAd videoAd;
    /**
     * Shared by failures and rejected action types and decremented before the check, so 3 allows
     * the first load plus two reloads (3→2 retry, 2→1 retry, 1→0 stop); nothing in this class
     * resets it.
     */
    public int retryCount = 3;
    /**
     * Remembered from the last startLoading call so that delayed reloads use the same orientation.
     */
    public boolean horizontal;

    /**
     * Passed to every ad created here; only onAdLoaded and onFailed change state, and the other
     * callbacks do nothing.
     */
    public IVideoAdListener adListener = new IVideoAdListener() {
        @Override
        public void onStimulateSuccess(String spaceName) {

        }

        @Override
        public void onAdLoaded(String spaceName, int adType) {
            // 视频类广告处理完成才算加载完成
            if (!loading) {
                return;
            }
            // The action type is recorded before the check below, so a rejected ad still leaves
            // its type set.
            if (getVideoAd() != null) {
                setActionType(getVideoAd().getActionType());
            }
            if (getVideoAd() != null && isActionTypeAccepted(getVideoAd().getActionType())) {
                failed = false;
                ready = true;
                loading = false;
                Log.d(AdPreloader.TAG, "video loaded");
            } else {
                if (getVideoAd() != null) {
                    getVideoAd().destroy();
                    videoAd = null;
                }
                failed = true;
                ready = false;
                loading = false;
                Log.d(AdPreloader.TAG, "video action type not accepted, abandon and reload");

                // 广告动作类型与要求不符，清除加载的广告，重新加载直至符合或达到上限
                retryCount--;
                // Same budget and order as in onFailed, so failures and rejections together count
                // toward one limit.
                if (retryCount > 0) {
                    // The reload waits 1000 ms and reads the horizontal field at run time rather
                    // than taking a new argument.
                    TaskUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startLoading(horizontal);
                        }
                    }, 1000L);
                }
            }
        }

        @Override
        public void onClick(String spaceName) {

        }

        @Override
        public void onDismissed(String spaceName) {

        }

        @Override
        public void onPresent(String spaceName) {

        }

        @Override
        public void onFailed(String spaceName, String s) {
            // Only proceeds while a load is in progress, so the retry counter is not
            // consumed otherwise.
            if (!loading) {
                return;
            }
            // Destroying the ad and clearing the reference makes isReady false, and the next
            // attempt creates a fresh instance.
            if (getVideoAd() != null) {
                getVideoAd().destroy();
                videoAd = null;
            }
            failed = true;
            ready = false;
            loading = false;
            Log.d(AdPreloader.TAG, "video load failed");

            retryCount--;
            if (retryCount > 0) {
                TaskUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLoading(horizontal);
                    }
                }, 1000L);
            }
        }

        @Override
        public void onVideoStart(String spaceName) {

        }

        @Override
        public void onVideoPause(String spaceName) {

        }

        @Override
        public void onVideoComplete(String spaceName) {

        }

        @Override
        public void onVideoCache(String spaceName) {

        }
    };

    public VideoPreloader(Context context, AdConfig adConfig) {
        super(context, adConfig);
    }

    /**
     * True only after onAdLoaded accepted the ad and before any later failure cleared it.
     */
    public boolean isReady() {
        return videoAd != null && ready;
    }

    public BaseVideoAd getVideoAd() {
        return videoAd;
    }

    private void loadVideoTypeOne(AdConfig adConfig) {
        try {
            // loading is set before the ad is created so that callbacks fired during load() pass
            // the listener's loading check.
            loading = true;
            resetState();
            // The orientation code passed is 2 for horizontal and 1 otherwise.
            videoAd = AdManager.getInstance().createTypeOneVideoAd(context, adConfig, null, horizontal ? 2 : 1, adListener);
            // A null instance or a thrown Throwable ends the attempt as failed without touching
            // retryCount or scheduling a reload, because only the listener does those.
            if (videoAd == null) {
                Log.d(AdPreloader.TAG, "create ad instance failed, failed to load video");

                loading = false;
                failed = true;
            } else {
                videoAd.load();
            }
        } catch (Throwable e) {
            Log.d(AdPreloader.TAG, "failed to load video: " + e.getLocalizedMessage());

            loading = false;
            failed = true;
        }
    }

    /**
     * Same steps as loadVideoTypeOne, except that the ad comes from createTypeTwoVideoAd.
     */
    private void loadVideoTypeTwo(AdConfig adConfig) {
        try {
            loading = true;
            resetState();
            videoAd = AdManager.getInstance().createTypeTwoVideoAd(context, adConfig, null, horizontal ? 2 : 1, adListener);
            if (videoAd == null) {
                Log.d(AdPreloader.TAG, "create ad instance failed, failed to load video");

                loading = false;
                failed = true;
            } else {
                videoAd.load();
            }
        } catch (Throwable e) {
            Log.d(AdPreloader.TAG, "failed to load video: " + e.getLocalizedMessage());

            loading = false;
            failed = true;
        }
    }

    public boolean isFailed() {
        return failed;
    }

    /**
     * 开始加载广告
     *
     * @param horizontal 是否为横屏广告
     */
    public void startLoading(boolean horizontal) {
        // Stored first so that reloads scheduled by the listener reuse this orientation.
        this.horizontal = horizontal;

        Log.d(AdPreloader.TAG, "start to load video");

        if (config != null) {
            // Only types 1 and 2 load; any other type, or a null config, sets failed without a
            // retry.
            switch (config.type) {
                case 1:
                    loadVideoTypeOne(config);
                    break;
                case 2:
                    loadVideoTypeTwo(config);
                    break;
                default:
                    Log.d(AdPreloader.TAG, "no available config, failed to load video");
                    failed = true;
            }
        } else {
            Log.d(AdPreloader.TAG, "no config, failed to load video");
            failed = true;
        }
    }
}
