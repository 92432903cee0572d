/*
 * Preloads one feed ad at a requested pixel size so a caller can take it later, and retries when a
 * load fails. startLoad records the size and checks the config. loadFeed then creates the ad
 * through AdManager, and listener's callbacks set the loading, loaded and failed flags shared with
 * BasePreloader. An ad counts as loaded only if it exists and isActionTypeRejected accepts its
 * action type. Failures and rejected ads are destroyed, and startLoad is scheduled again after
 * 1000 ms while retries remain. isReady, getFeedAd and isSameSize let a caller check the result
 * and take it.
 */
package com.pelnefen.game.base.be;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import com.dalnotra.easyuse.util.TaskUtils;
import com.pelnefen.game.base.be.bean.AdConfig;

public class FeedPreloader extends BasePreloader {
    public Point size;
    public BaseFeedAd feedAd;
    /**
     * Both failure paths share this counter and decrement it before checking, so 3 allows three
     * attempts: 3→2 retry, 2→1 retry, 1→0 stop. startLoad never resets it.
     */
    public int retryCount = 3;

    public FeedPreloader(Context context, AdConfig cfg) {
        super(context, cfg);
    }

    public BaseFeedAd getFeedAd() {
        return feedAd;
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

            if (feedAd != null) {
                feedAd.destroy();
                feedAd = null;
            }

            failed = true;
            loaded = false;
            loading = false;

            Log.d(AdPreloader.TAG, "feed load failed");

            retryCount--;
            if (retryCount <= 0) {
                return;
            }

            TaskUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The retry reuses the size from the last startLoad call.
                    startLoad(size);
                }
            }, 1000);
        }

        @Override
        public void onAdLoaded(String platform, int posCount) {
            if (!loading) {
                return;
            }

            // The action type is recorded before the acceptance check, so rejected types are
            // recorded too.
            if (feedAd != null) {
                recordActionType(feedAd.getActionType());
            }

            // A missing ad is handled like a rejected type: it costs a retry.
            if (feedAd == null || isActionTypeRejected(feedAd.getActionType())) {
                if (feedAd != null) {
                    feedAd.destroy();
                    feedAd = null;
                }

                failed = true;
                loaded = false;
                loading = false;

                Log.d(AdPreloader.TAG, "feed action type not accepted, abandon and reload");

                retryCount--;
                if (retryCount <= 0) {
                    return;
                }
                TaskUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLoad(size);
                    }
                }, 1000);
            } else {
                // This is the only place loaded becomes true, which is what isReady requires.
                failed = false;
                loaded = true;
                loading = false;

                Log.d(AdPreloader.TAG, "feed loaded");
            }
        }
    };

    public boolean isReady() {
        return feedAd != null && loaded;
    }

    public boolean isFailed() {
        return failed;
    }

    @Override
    public void release() {
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    /**
     * The size is stored before any check, so isSameSize compares with the latest request even
     * when the config is refused. A refused config sets failed without scheduling a retry.
     */
    public void startLoad(Point size) {
        Log.d(AdPreloader.TAG, "start to load feed");
        this.size = size;

        if (adConfig != null) {
            if (adConfig.type == 1) {
                // Configs of these two platforms are refused for preloading.
                if (adConfig.platform.equalsIgnoreCase("hongyisdk") || adConfig.platform.equalsIgnoreCase("juliang")) {
                    Log.d(AdPreloader.TAG, "unable to preload the ad platform, failed to load");

                    failed = true;
                } else {
                    loadFeed(adConfig);
                }
            } else {
                Log.d(AdPreloader.TAG, "no available config, failed to load");

                failed = true;
            }
        } else {
            Log.d(AdPreloader.TAG, "no config, failed to load");

            failed = true;
        }
    }

    /**
     * startLoad must have run first, because this.size is dereferenced here.
     */
    public boolean isSameSize(Point size) {
        return this.size.x == size.x && this.size.y == size.y;
    }

    private void loadFeed(AdConfig config) {
        try {
            // loading is set before the ad is created so the listener accepts callbacks fired
            // while load runs.
            loading = true;
            markLoadStart();

            // The size is written into the config so the created feed ad uses it; the shared
            // AdConfig is changed.
            config.setMgcWidth(size.x);
            config.setMgcHeight(size.y);
            feedAd = AdManager.getInstance().createFeedAd(context, config, null, 1, listener);
            if (feedAd != null) {
                feedAd.load();
            } else {
                loading = false;
                failed = true;
            }
        } catch (Throwable e) {
            loading = false;
            failed = true;
        }
    }
}
