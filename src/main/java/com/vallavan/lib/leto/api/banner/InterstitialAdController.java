/*
 * Runs one interstitial ad on behalf of a container and reports its load, error and close events
 * back as JSON through the container. show2 or load calls loadAd, which takes a preloaded ad or
 * creates one through AdManager. Either path ends in handleAdLoaded and sendLoadEvent, which calls
 * showAd when a show was already requested. The flags ready, loading, requested, shown and adFrom
 * are shared between these methods and the SDK listener callbacks. The ad is closed by the close
 * button, by cancelling the dialog, or by a 10 second timer that a click cancels. onGlobalLayout
 * places the close button once the ad view has a height.
 */
package com.vallavan.lib.leto.api.banner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.interfaces.ILetoContainer;
import com.dalnotra.easyuse.util.LogUtils;
import com.vallavan.lib.leto.widget.ClickGuard;
import com.pelnefen.game.base.be.AdManager;
import com.pelnefen.game.base.be.AdPreloader;
import com.pelnefen.game.base.be.BaseAd;
import com.pelnefen.game.base.be.IAdListener;
import com.pelnefen.game.base.be.InterstitialPreloader;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.statistic.AdInfo;
import com.pelnefen.game.base.statistic.GameStatisticManager;
import com.pelnefen.game.base.statistic.StatisticEvent;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.pelnefen.game.base.util.MResource;

import java.util.List;

import org.json.JSONObject;

public class InterstitialAdController implements ViewTreeObserver.OnGlobalLayoutListener {

    public static final String logTag = InterstitialAdController.class.getSimpleName();
    public int adId;
    public boolean showInDialog;
    public Context context;
    public FrameLayout adContainer;
    public FrameLayout closeButton;
    public FrameLayout.LayoutParams closeParams;
    public BaseAd ad;
    public Handler handler;
    public ILetoContainer container;
    public AppConfig appConfig;
    /**
     * ready means an ad object is held and can be shown; loading is true only while a created ad
     * is waiting for its SDK callback.
     */
    public boolean ready;
    public boolean loading;
    /**
     * Set by show2 so that a load finishing later shows the ad on its own; only the failure and
     * fallback paths clear it.
     */
    public boolean requested;
    public AdConfig adConfig;
    /**
     * Blocks a second display; set at the end of a successful showAd and cleared by destroy,
     * onFailed and loadFallbackAd.
     */
    public boolean shown = false;


    /**
     * Makes the impression reports go out at most once; no shown code resets it.
     */
    public boolean exposed = false;

    /**
     * Same once-only guard for click reports, also never reset.
     */
    public boolean clicked = false;

    public MgcAdBean mgcAd;

    /**
     * Holds 2 while a created ad is loading; onAdLoaded and onFailed act only in that state, so
     * callbacks from preloaded ads are ignored.
     */
    public int adFrom;

    public String platform;

    public boolean landscape = false;

    public Dialog dialog = null;

    /**
     * Keeps at most one delayed layoutRunnable queued while the ad view still has zero height.
     */
    public boolean layoutPending;

    /**
     * Fallback posted one second after a layout pass saw zero height: it calls show again and, in
     * dialog mode, pushes the ad view 23dp away from the close button's edge (left in landscape,
     * top in portrait).
     */
    public Runnable layoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (ad != null) {
                // second show
                ad.show();
                View adView = ad.getNativeView();
                if (showInDialog && adView != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
                    if (landscape) {
                        params.leftMargin = ScreenUtils.dp2px(context, 23);
                    } else {
                        params.topMargin = ScreenUtils.dp2px(context, 23);
                    }
                    adView.setLayoutParams(params);
                }
            }
        }
    };

    /**
     * Auto-close posted 10 seconds after display; dismissAd, destroy and a click all remove it.
     */
    public Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            dismissAd();
        }
    };

    /**
     * Orientation is judged once here from the display size, for example 2340x1080 gives
     * landscape, and is not updated on rotation. The overlay consumes every touch. The close
     * button is 20dp square with a 5dp inset, placed top-left in landscape and top-right in
     * portrait.
     */
    public InterstitialAdController(ILetoContainer container) {
        this.container = container;
        this.context = container.getLetoContext();
        this.appConfig = container.getAppConfig();
        handler = new Handler(Looper.getMainLooper());
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        landscape = dm.widthPixels > dm.heightPixels;

        adContainer = new FrameLayout(context);
        adContainer.setBackgroundColor(0xB2000000);
        // consume all touches so nothing behind the ad receives them
        adContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });


        closeButton = new FrameLayout(context);
        closeButton.setBackgroundResource(MResource.getIdByName(context, "R.drawable.leto_ad_interstitial_close_bg"));

        ImageView closeImg = new ImageView(context);
        closeImg.setImageResource(MResource.getIdByName(context, "R.drawable.leto_gray_cross"));
        FrameLayout.LayoutParams closeImgParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeImgParams.gravity = Gravity.CENTER;
        closeButton.addView(closeImg, closeImgParams);
        closeButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                dismissAd();
                return true;
            }
        });

        closeParams = new FrameLayout.LayoutParams(ScreenUtils.dp2px(context, 20), ScreenUtils.dp2px(context, 20));
        if (landscape) {
            closeParams.gravity = Gravity.LEFT;
            closeParams.topMargin = ScreenUtils.dp2px(context, 5);
            closeParams.leftMargin = ScreenUtils.dp2px(context, 5);
        } else {
            closeParams.gravity = Gravity.RIGHT;
            closeParams.topMargin = ScreenUtils.dp2px(context, 5);
            closeParams.rightMargin = ScreenUtils.dp2px(context, 5);
        }
        adContainer.addView(closeButton, closeParams);
    }

    /**
     * If the ad is preloaded, loadAd already reaches showAd through sendLoadEvent, because
     * requested is set first. The second showAd call below is then stopped by the shown flag
     * inside the UI-thread runnable.
     */
    public void show2() {
        if (requested) return;
        requested = true;
        if (!ready && !loading) {
            loadAd();
        }
        if (ready) {
            showAd();
        }
    }

    public void load() {
        if (!ready && !loading) {
            AdManager.getInstance().reset();
            loadAd();
        }
    }

    /**
     * Steps run in order: stop the timer, clear flags, detach the overlay, and unhook the layout
     * listener before the ad goes away. An ad with a config is handed back to AdPreloader rather
     * than destroyed. Context, container and config are then dropped, so events still queued in
     * dispatchEvent find a null container and are discarded.
     */
    public void destroy() {
        handler.removeCallbacks(closeRunnable);
        ready = false;
        loading = false;
        shown = false;
        if (adContainer.getParent() != null) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        adContainer = null;
        if (ad != null) {
            View adView = ad.getNativeView();
            if (adView != null) {
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            if (adConfig != null) {
                AdPreloader.recycleInterstitialAd(adConfig, ad);
            } else {
                ad.destroy();
            }
            ad = null;
        }
        context = null;
        container = null;
        appConfig = null;
    }

    public int getAdId() {
        return adId;
    }

    /**
     * A missing adId becomes 0. For example, {"adId":3} gives adId 3 with showInDialog false.
     */
    public void parseParams(JSONObject json) {
        this.adId = json.optInt("adId", 0);
        this.showInDialog = json.optBoolean("showInDialog", false);
    }

    /**
     * Posts to the main looper and checks container only when the runnable runs, not when it is
     * posted.
     */
    private void dispatchEvent(final String event, final JSONObject data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    container.notifyServiceSubscribeHandler(event, data.toString(), 0);
                }
            }
        });
    }

    /**
     * errCode is always the string "-1"; only errMsg varies.
     */
    private void sendErrorEvent(String errMsg) {
        JSONObject json = new JSONObject();
        try {
            json.put("adId", adId);
            json.put("errCode", "-1");
            json.put("errMsg", errMsg);
        } catch (Exception ignored) {
        }
        dispatchEvent("onAppInterstitialAdError", json);
    }

    public IAdListener adListener = new IAdListener() {

        @Override
        public void onAdLoaded(String platform, int errorCode) {
            Log.d(logTag, "onAdLoaded");
            // Only a created ad from the same platform counts. Preloaded ads report readiness by
            // calling handleAdLoaded directly.
            if (adFrom == 2 && InterstitialAdController.this.platform.equals(platform)) {
                handleAdLoaded();
            }
        }

        @Override
        public void onStimulateSuccess(String platform) {
        }

        @Override
        public void onDismissed(String platform) {
        }

        @Override
        public void onFailed(String platform, String message) {
            // Clears every flag, including requested, so that the next show2 starts a fresh load.
            if (adFrom == 2 && InterstitialAdController.this.platform.equals(platform)) {
                ad = null;
                loading = false;
                ready = false;
                shown = false;
                adFrom = 0;
                requested = false;
                sendErrorEvent(message);
            }
        }

        @Override
        public void onClick(String platform) {
            // Sends each third-party click URL and then the own click URL once. Removing
            // closeRunnable keeps a clicked ad on screen until the user closes it.
            if (mgcAd != null && mgcAd.finalAdFrom == 2) {
                if(clicked){
                    return;
                }

                if(mgcAd!=null&&mgcAd.clickReportUrls!=null&&mgcAd.clickReportUrls.size()>0){
                    for (int i=0;i<mgcAd.clickReportUrls.size();i++){
                        ReportSender.sendReport(mgcAd.clickReportUrls.get(i),null);
                    }
                }

                if (mgcAd != null && !TextUtils.isEmpty(mgcAd.mgcClickReportUrl)) {
                    ReportSender.sendReport(mgcAd.mgcClickReportUrl, null);
                }

                clicked = true;
                handler.removeCallbacks(closeRunnable);
            }
        }

        @Override
        public void onPresent(String platform) {
            Log.d(logTag, "onPresent");
            if (mgcAd != null && mgcAd.finalAdFrom == 2) {

                if(exposed){
                    return;
                }

                if(mgcAd!=null&&mgcAd.exposeReportUrls!=null&&mgcAd.exposeReportUrls.size()>0){
                    // exposeReportUrls is keyed by string, and only the "0" entry is read.
                    List<String> list = mgcAd.exposeReportUrls.get(0+"");
                    if (list != null&&list.size()>0){
                        for (int i=0;i<list.size();i++){
                            ReportSender.sendReport(list.get(i),null);
                        }
                    }
                }

                if (mgcAd != null && !TextUtils.isEmpty(mgcAd.mgcExposeReportUrl)) {
                    ReportSender.sendReport(mgcAd.mgcExposeReportUrl, null);
                }

                exposed = true;
            }
        }
    };

    /**
     * Picks the path from the next config. If a preloader exists for it, the preloaded ad is used.
     * A type 1 config with no preloader is created and loaded now. Any other type sends an error
     * event. A null config goes to loadFallbackAd.
     */
    private void loadAd() {
        AdManager adManager = AdManager.getInstance();
        AdConfig adConfig = adManager.getNextInterstitialConfig(true);
        if (adConfig != null) {
            InterstitialPreloader preloader = AdPreloader.getInstance(context).getInterstitialPreloader(adConfig);
            if (preloader != null) {
                loadPreloadedAd(preloader, adConfig);
            } else {
                if (adConfig.type == 1) {
                    loadAdConfig(adConfig);
                } else {
                    LogUtils.info(logTag, "unknown interstitial ad config");
                    sendErrorEvent("无效插屏配置");
                }
            }
        } else {
            loadFallbackAd();
        }
    }

    /**
     * ready is set and the ad is taken for any config type. The request statistic, the report URLs
     * and the load event run only for type 1.
     */
    private void loadPreloadedAd(InterstitialPreloader preloader, AdConfig adConfig) {
        ready = true;
        ad = preloader.getAd();
        ad.setAdListener(adListener);
        this.adConfig = adConfig;
        if (adConfig.type == 1) {
            AdInfo adInfo = new AdInfo();
            adInfo.setAd_type(1);
            adInfo.setApp_id(appConfig.getAppId());
            adInfo.setChannel_id(MarketUtils.getChannelId());
            adInfo.setMobile(LoginManager.getMobile(context));
            adInfo.setOrigin(adConfig.id);
            adInfo.setAction_type(ad.getActionType());
            // Logs an ad request statistic whose payload is the AdInfo above serialized to JSON.
            GameStatisticManager.statisticGameLog(context, appConfig.getAppId(), StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal(), appConfig.getScene(), appConfig.getClientKey(), 0L, 0, "", appConfig.getPackageType(), appConfig.getMgcGameVersion(), new Gson().toJson(adInfo), appConfig.getCompact(), 0, null);

            if (mgcAd == null) {
                mgcAd = new MgcAdBean();
            }
            this.mgcAd.finalAdFrom = 2;
            mgcAd.appId = adConfig.app_id;
            mgcAd.posId = adConfig.interstitial_pos_id;
            mgcAd.platform = adConfig.platform;
            // Falls back to an empty app id when appConfig is null.
            mgcAd.buildMgcReportUrl(context, appConfig != null ? appConfig.getAppId() : "", adConfig.id, 1);

            handleAdLoaded();
        }
    }

    /**
     * No ad is available: every flag is cleared and the AdManager is reset, so a later show2 or
     * load starts over.
     */
    private void loadFallbackAd() {
        ready = false;
        loading = false;
        requested = false;
        shown = false;
        AdManager.getInstance().reset();
        sendErrorEvent("failed to load default interstitial ad");
    }

    /**
     * Any earlier ad is destroyed before a new one is made. A context that is not an Activity
     * fails the cast, which the catch below routes to onFailed like an SDK failure.
     */
    private void loadAdConfig(AdConfig adConfig) {
        try {
            this.adFrom = 2;
            this.platform = adConfig.getPlatform();
            loading = true;
            this.adConfig = adConfig;
            if (ad != null) {
                ad.destroy();
                ad = null;
            }
            ad = AdManager.getInstance().createAd((Activity) context, adConfig, adContainer, 1, adListener);
            if (ad != null) {
                AdInfo adInfo = new AdInfo();
                adInfo.setAd_type(1);
                adInfo.setApp_id(appConfig.getAppId());
                adInfo.setChannel_id(MarketUtils.getChannelId());
                adInfo.setMobile(LoginManager.getMobile(context));
                adInfo.setOrigin(adConfig.id);
                adInfo.setAction_type(ad.getActionType());
                GameStatisticManager.statisticGameLog(context, appConfig.getAppId(), StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal(), appConfig.getScene(), appConfig.getClientKey(), 0L, 0, "", appConfig.getPackageType(), appConfig.getMgcGameVersion(), new Gson().toJson(adInfo), appConfig.getCompact(), 0, null);

                if (mgcAd == null) {
                    this.mgcAd = new MgcAdBean();
                }

                this.mgcAd.finalAdFrom = 2;
                mgcAd.appId = adConfig.app_id;
                mgcAd.posId = adConfig.interstitial_pos_id;
                mgcAd.platform = adConfig.platform;
                mgcAd.buildMgcReportUrl(context, appConfig != null ? appConfig.getAppId() : "", adConfig.id, 1);

                // Loads asynchronously; the result comes back through adListener.onAdLoaded or
                // onFailed while adFrom is 2.
                ad.load();
            } else {
                loading = false;
                // Failures go through the same listener path as SDK failures. That path clears
                // state and sends an error event only when adFrom is still 2, so adFrom is reset
                // only after the call.
                if (adListener != null) {
                    adListener.onFailed(adConfig.platform, "load fail");
                }
                this.adFrom = 0;
            }
        } catch (Throwable e) {
            loading = false;
            if (adListener != null) {
                adListener.onFailed(adConfig.platform, e.getLocalizedMessage());
            }
            this.adFrom = 0;
        }
    }

    /**
     * Sends the load event first, then shows the ad at once if show2 already asked for it.
     */
    private void sendLoadEvent() {
        JSONObject json = new JSONObject();
        try {
            json.put("adId", adId);
        } catch (Exception ignored) {
        }
        dispatchEvent("onAppInterstitialAdLoad", json);
        if (requested) {
            showAd();
        }
    }

    /**
     * adFrom returns to 0 here so that later load callbacks from the same SDK are ignored.
     */
    private void handleAdLoaded() {
        ready = true;
        loading = false;
        adFrom = 0;
        sendLoadEvent();
    }

    /**
     * Does nothing unless the context is an Activity. All checks run on the UI thread at execution
     * time, because the activity may have finished in the meantime.
     */
    private void showAd() {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (appConfig.isAdEnabled() && !shown
                            && !activity.isFinishing()
                            && !activity.isDestroyed()
                            && activity.getWindow() != null
                            && ad != null && !ad.isFailed()) {
                        ad.setAdContainer(adContainer);
                        View adView = ad.getNativeView();
                        if (adView != null) {
                            // The listener is attached before the view is added to a window, so
                            // the first layout pass is seen.
                            adView.getViewTreeObserver().addOnGlobalLayoutListener(InterstitialAdController.this);
                        }
                        if (showInDialog) {
                            dialog = new Dialog(activity, MResource.getIdByName(activity, "R.style.leto_custom_dialog"));
                            // In a dialog the dim background is dropped.
                            adContainer.setBackgroundColor(Color.TRANSPARENT);
                            dialog.setContentView(adContainer);
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    dismissAd();
                                }
                            });
                            dialog.show();
                        } else {
                            ((ViewGroup) activity.getWindow().getDecorView()).addView(adContainer, new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                        // show runs only after the overlay is attached. The close button is raised
                        // afterwards because the ad view is added to the container after it.
                        ad.show();
                        if (showInDialog && adView != null) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
                            if (landscape) {
                                params.leftMargin = ScreenUtils.dp2px(context, 23);
                            } else {
                                params.topMargin = ScreenUtils.dp2px(context, 23);
                            }
                            adView.setLayoutParams(params);
                        }
                        closeButton.bringToFront();
                        handler.postDelayed(closeRunnable, 10 * 1000);
                        shown = true;
                    }
                }
            });
        }
    }

    /**
     * Reached from the close button, the dialog's cancel listener and the timer. A dialog is
     * dismissed only while its activity is not destroyed, and a close event is sent every time.
     */
    private void dismissAd() {
        if (adContainer != null && adContainer.getParent() != null) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        if (showInDialog) {
            if (dialog != null) {
                if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                    dialog.dismiss();
                }
            }
        }
        dialog = null;
        handler.removeCallbacks(closeRunnable);
        sendCloseEvent();
    }

    private void sendCloseEvent() {
        JSONObject json = new JSONObject();
        try {
            json.put("adId", adId);
        } catch (Exception ignored) {
        }
        dispatchEvent("onAppInterstitialAdClose", json);
    }

    /**
     * In overlay mode the close button sits 23dp before the ad's edge, using left in landscape and
     * top in portrait. For example, with density 3, 23dp is 69px, so an ad top of 300px gives
     * topMargin 231px. A top of 69px or less falls back to a 5dp margin. A zero-height view
     * schedules layoutRunnable only once.
     */
    @Override
    public void onGlobalLayout() {
        if (ad != null) {
            View adNativeView = ad.getNativeView();
            if (adNativeView != null) {
                if (adNativeView.getHeight() > 0) {
                    handler.removeCallbacks(layoutRunnable);
                    layoutPending = false;

                    if (!showInDialog) {
                        int minInterValue = ScreenUtils.dp2px(context, 23);
                        if (landscape) {
                            int adWidth = adNativeView.getLeft();
                            if (adWidth > minInterValue) {
                                closeParams.leftMargin = adWidth - minInterValue;
                            } else {
                                closeParams.leftMargin = ScreenUtils.dp2px(context, 5);
                            }
                        } else {
                            int adHeight = adNativeView.getTop();
                            if (adHeight > minInterValue) {
                                closeParams.topMargin = adHeight - minInterValue;
                            } else {
                                closeParams.topMargin = ScreenUtils.dp2px(context, 5);
                            }
                        }

                        closeButton.setLayoutParams(closeParams);
                    }

                } else {
                    if (!layoutPending) {
                        layoutPending = true;
                        handler.postDelayed(layoutRunnable, 1000);
                    }
                }
            }
        }
    }
}
