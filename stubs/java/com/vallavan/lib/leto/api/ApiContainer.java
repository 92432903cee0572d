// Stand-in for the game container's ad API (the host program and its ad engine are not rebuilt): a plain container for a page or a dialog; no ad is had, so each video, interstitial or feed ad asked of it fails, told on the main thread.
package com.vallavan.lib.leto.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.vallavan.lib.leto.api.adext.FeedAd;
import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.interfaces.ILetoContainer;

public class ApiContainer implements ILetoContainer {

    public enum ApiName {
        SHOW_VIDEO,
        PRESENT_INTERSTITIAL_AD,
        LOAD_FEED_AD,
    }

    public interface IApiResultListener {
        void onApiSuccess(ApiName apiName, Object result);

        void onApiFailed(ApiName apiName, Object errObj, boolean cancelled);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final AppConfig appConfig;
    private final ViewGroup adContainer;
    private int videoScene;

    public ApiContainer(Context context) {
        this(context, null, null);
    }

    public ApiContainer(Context context, AppConfig appConfig, ViewGroup adContainer) {
        this.context = context;
        this.appConfig = appConfig;
        this.adContainer = adContainer;
    }

    public void setVideoScene(int videoScene) {
        this.videoScene = videoScene;
    }

    public void showVideo(IApiResultListener listener) {
        fail(listener, ApiName.SHOW_VIDEO);
    }

    public void presentInterstitialAd(IApiResultListener listener, boolean preloaded) {
        fail(listener, ApiName.PRESENT_INTERSTITIAL_AD);
    }

    public void loadFeedAd(IApiResultListener listener, int adId) {
        fail(listener, ApiName.LOAD_FEED_AD);
    }

    public FeedAd getFeedAd(int adId) {
        return null;
    }

    public void destroyFeedAd(IApiResultListener listener, int adId) {
    }

    /**
     * Answers not yet told are dropped.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    private void fail(final IApiResultListener listener, final ApiName apiName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onApiFailed(apiName, "no ad", false);
            }
        });
    }

    @Override
    public AppConfig getAppConfig() {
        return appConfig;
    }

    // no game page runs here to hear its events
    @Override
    public void notifyServiceSubscribeHandler(String event, String params, int pageId) {
    }

    @Override
    public void onPermissionRequested(String[] permissions, PermissionRequestCallback callback) {
    }

    @Override
    public Context getLetoContext() {
        return context;
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }
}
