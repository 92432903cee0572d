// Stand-in for the ad engine's preload cache (an ad service, not rebuilt): it preloads and keeps no ad, so callers always load their own; ad views get the engine's 690x388 ad size.
package com.pelnefen.game.base.be;

import android.content.Context;
import android.graphics.Point;

import com.pelnefen.game.base.be.bean.AdConfig;

public class AdPreloader {

    public static final String TAG = "AdPreloader";

    private static AdPreloader sInstance;

    public Context context;

    private AdPreloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdPreloader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdPreloader(context);
        }
        return sInstance;
    }

    public InterstitialPreloader getInterstitialPreloader(AdConfig cfg) {
        return null;
    }

    public FeedPreloader findCachedItem(AdConfig cfg, Point size) {
        return null;
    }

    /**
     * An interstitial ad handed back after its showing: not kept, so it is destroyed.
     */
    public static void recycleInterstitialAd(AdConfig cfg, BaseAd ad) {
        ad.destroy();
    }

    /**
     * A feed ad handed back after its showing: not kept (the caller destroys it).
     */
    public static void recycleFeedAd(AdConfig cfg, BaseFeedAd ad, Point size) {
    }

    // the ad server's config list is not here: no feed ad is configured
    public boolean isFeedConfigured() {
        return false;
    }

    public Point getFeedAdSize() {
        return getAdDisplaySize();
    }

    public static boolean isInterstitialPreloaded() {
        return false;
    }

    public Point getAdDisplaySize() {
        return new Point(690, 388);
    }

    public Point getNativeRenderSize() {
        return getAdDisplaySize();
    }
}
