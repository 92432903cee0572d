/*
 * Manages one banner ad slot for a game container page. setParams takes the ad id, refresh
 * interval and position from script data and starts a load; show, hide and destroy then change
 * what the user sees. requestAd asks AdManager for the next banner config and creates a
 * banner-type or video-type ad through the matching loader, and every ad reports back through the
 * shared adListener. On a load it notifies the page and shows the ad on the UI thread. On a
 * failure it retries with AdManager's next config until the last one, then resets and sends an
 * error event.
 */
package com.vallavan.lib.leto.api.be;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.vallavan.lib.leto.api.banner.ReportSender;
import com.vallavan.lib.leto.api.banner.RequestCodeListener;
import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.interfaces.ILetoContainer;
import com.vallavan.lib.leto.interfaces.ILetoContainerProvider;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.TaskUtils;
import com.pelnefen.game.base.be.AdManager;
import com.pelnefen.game.base.be.BaseAd;
import com.pelnefen.game.base.be.IAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.statistic.AdInfo;
import com.pelnefen.game.base.statistic.GameStatisticManager;
import com.pelnefen.game.base.statistic.StatisticEvent;
import com.dalnotra.easyuse.util.MarketUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BannerAd {
    public static final String TAG = BannerAd.class.getSimpleName();
    public Context context;
    public AppConfig appConfig;
    public LetoContainerPage container;
    public IAdListener adListener;
    public BaseAd ad;
    public AdConfig adConfig;
    /**
     * Set to 1 when the app's requested orientation is "portrait", ignoring case, and 2 for any
     * other value. It is passed to AdManager whenever an ad is created.
     */
    public int orientation = 1;
    /**
     * Holds the request code used for the unknown-app-sources settings screen. It is set by
     * requestListener or setRequestCode and read through getRequestCode.
     */
    public int requestingCode;
    /**
     * Attached only to ads of the base library's BannerAd type, in loadVideoAd. It acts only when
     * context is an Activity: it opens the system screen for managing unknown app sources with the
     * given request code, then stores that code here and on the container.
     */
    public RequestCodeListener requestListener = new RequestCodeListener() {
        @Override
        public void onRequestingCode(int code) {
            LogUtils.debug(BannerAd.this.getTag(), "get requesting code = " + code);
            if (getContext(BannerAd.this) != null && getContext(BannerAd.this) instanceof Activity) {
                requestingCode = code;
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                ((Activity) getContext(BannerAd.this)).startActivityForResult(intent, code);
                if (getContainer(BannerAd.this) != null) {
                    getContainer(BannerAd.this).setRequestingCode(code);
                }
            }
        }
    };

    /**
     * Carries the report URLs for the current ad. Both loaders create it once and reuse it, and
     * destroy clears it. While it is null, onPresent and onClick send no reports.
     */
    public MgcAdBean mgcAdBean;

    public ViewGroup adContainer;
    /**
     * visible means show() was requested, loaded means the ad reported a load, loading means a
     * request is in flight, and displayed means ad.show() already ran. showWhenReady needs
     * visible, loaded and not displayed.
     */
    public boolean visible = false;
    public boolean loaded;
    public boolean loading;
    public boolean displayed = false;
    public int adId;
    public int adIntervals;
    public int left;
    public int top;
    public int width;
    public int height;
    /**
     * The loaders set this just before creating an ad. onAdLoaded resets it, and so does a failure
     * when no config was chosen.
     */
    public int loadType = 0; // 0 - none, 1 - video, 2 - banner
    /**
     * Limit exposure and click reports to one each per showing. onDismissed clears both.
     */
    public boolean exposed = false;
    public boolean clicked = false;

    public BannerAd(LetoContainerPage container, AppConfig appConfig) {
        this.container = container;
        this.context = container.getContext();
        this.appConfig = appConfig;
        // The context itself may hold the ad view group, or it may provide a container that does.
        // If neither holds, adContainer stays null and all visibility changes are skipped.
        if(context instanceof ILetoContainer) {
            adContainer = ((ILetoContainer)context).getAdContainer();
        }
        else if(context instanceof ILetoContainerProvider) {
            adContainer = ((ILetoContainerProvider)context).getLetoContainer().getAdContainer();
        }
        if (this.appConfig.getRequestedOrientation().equalsIgnoreCase("portrait"))
            orientation = 1;
        else
            orientation = 2;

        // Shared by every ad this slot creates, so the callbacks change the flags of the slot
        // itself and not of one particular ad.
        adListener = new IAdListener() {

            @Override
            public void onPresent(String source) {
                LogUtils.debug(getTag(), source+" onPresent ");
                if(mgcAdBean!=null) {
                    if (exposed) {
                        return;
                    }
                    if (mgcAdBean != null && mgcAdBean.exposeReportUrls != null && mgcAdBean.exposeReportUrls.size() > 0) {
                        // Only the list stored under key "0" is sent; lists under any other key
                        // are ignored.
                        List<String> exposeReportUrls = mgcAdBean.exposeReportUrls.get("0");
                        if (exposeReportUrls != null && exposeReportUrls.size() > 0) {
                            for (int i = 0; i < exposeReportUrls.size(); i++) {
                                ReportSender.sendReport(exposeReportUrls.get(i), null);
                            }
                        }
                    }
                    if(mgcAdBean!=null&&!TextUtils.isEmpty(mgcAdBean.mgcExposeReportUrl)){
                        ReportSender.sendReport(mgcAdBean.mgcExposeReportUrl, null);
                    }
                    // Set after sending, so later onPresent calls return early until onDismissed.
                    exposed = true;
                }
            }

            @Override
            public void onAdLoaded(String source, int count) {
                LogUtils.debug(getTag(), source+" onAdLoaded");
                loaded = true;
                loading = false;
                loadType = 0;
                JSONObject data = new JSONObject();
                try {
                    // Any exception from put is swallowed, and the event is then sent with
                    // whatever data was added.
                    data.put("adId", getAdIdFrom(BannerAd.this));
                } catch (Exception ex) {

                }
                getContainer(BannerAd.this).notifyServiceSubscribeHandlerInUi("onAppBannerAdLoad", data);
                // If show() already set visible, the ad appears now. Otherwise the later show()
                // call will display it.
                scheduleShow(BannerAd.this);
            }

            @Override
            public void onFailed(String source, String message) {
                LogUtils.debug(getTag(), source+" onFailed : " + message);
                // Drops failures whose source is not the platform of the current config, for
                // example a late callback from an ad already replaced by another platform. An
                // empty platform turns this filter off.
                if(getAdConfig(BannerAd.this)!=null&&!TextUtils.isEmpty(getAdConfig(BannerAd.this).getPlatform())&&!getAdConfig(BannerAd.this).getPlatform().equals(source)){
                    LogUtils.debug(getTag(), "skip fail process");
                    return;
                }
                // No config was ever chosen, so everything is reset and an error event is sent.
                if(getAdConfig(BannerAd.this)==null){
                    ad = null;
                    loaded = false;
                    loading = false;
                    displayed = false;
                    loadType = 0;
                    reportLoadError(BannerAd.this, message);
                }
                else {
                    // Moves on to AdManager's next config, or gives up after the last one. Ad
                    // creation failures call onFailed from inside requestAd, so the configs can be
                    // tried one after another in the same call.
                    AdManager.getInstance().setBannerAdShown(false);
                    if(!AdManager.getInstance().isLastBannerAdConfig()){
                        loading = true;
                        requestAd();
                    } else {
                        requestDefaultBanner(BannerAd.this);
                    }
                }
            }

            @Override
            public void onClick(String source) {
                LogUtils.debug(getTag(), source+" onClick");
                if(mgcAdBean!=null) {
                    if (clicked) {
                        return;
                    }
                    // Every URL in clickReportUrls is sent, followed by the single mgc click URL
                    // if it is present.
                    if(mgcAdBean!=null&&mgcAdBean.clickReportUrls!=null&&mgcAdBean.clickReportUrls.size()>0) {
                        for (int i=0; i < mgcAdBean.clickReportUrls.size(); i++) {
                            ReportSender.sendReport(mgcAdBean.clickReportUrls.get(i), null);
                        }
                    }
                    if(mgcAdBean!=null&&!TextUtils.isEmpty(mgcAdBean.mgcClickReportUrl)){
                        ReportSender.sendReport(mgcAdBean.mgcClickReportUrl, null);
                    }
                    clicked = true;
                }
            }

            @Override
            public void onStimulateSuccess(String source) {

            }

            @Override
            public void onDismissed(String source) {
                LogUtils.debug(getTag(), source+" onDismissed ");
                // Clearing both flags lets the next exposure and the next click be reported again.
                exposed = false;
                clicked = false;
            }


        };
    }

    /**
     * These static helpers forward to instance members so the anonymous listener and runnables can
     * reach them.
     */
    public static void requestDefaultBanner(BannerAd bannerAd) {
        bannerAd.loadDefaultBanner();
    }

    public static LetoContainerPage getContainer(BannerAd bannerAd) {
        return bannerAd.container;
    }

    public static Context getContext(BannerAd bannerAd) {
        return bannerAd.context;
    }

    public static AdConfig getAdConfig(BannerAd bannerAd) {
        return bannerAd.adConfig;
    }

    public static int getAdIdFrom(BannerAd bannerAd) {
        return bannerAd.adId;
    }

    public static boolean isLoaded(BannerAd bannerAd) {
        return bannerAd.loaded;
    }

    public static boolean isDisplayed(BannerAd bannerAd) {
        return bannerAd.displayed;
    }

    public static boolean isVisible(BannerAd bannerAd) {
        return bannerAd.visible;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Each setter stores the value and returns the same value it was given.
     */
    public static boolean setLoaded(BannerAd bannerAd, boolean loaded) {
        bannerAd.loaded = loaded;
        return loaded;
    }

    public static boolean setLoading(BannerAd bannerAd, boolean loading) {
        bannerAd.loading = loading;
        return loading;
    }

    public static int setLoadType(BannerAd bannerAd, int loadType) {
        bannerAd.loadType = loadType;
        return loadType;
    }

    public static boolean setDisplayed(BannerAd bannerAd, boolean displayed) {
        bannerAd.displayed = displayed;
        return displayed;
    }

    public static boolean setVisible(BannerAd bannerAd, boolean visible) {
        bannerAd.visible = visible;
        return visible;
    }

    public static void scheduleShow(BannerAd bannerAd) {
        bannerAd.showWhenReady();
    }

    public static void reportLoadError(BannerAd bannerAd, String errorMessage) {
        bannerAd.sendErrorEvent(errorMessage);
    }

    public int getAdId() {
        return this.adId;
    }

    /**
     * Posted to the page's UI thread. If ads were disabled by the time it runs, all flags are
     * cleared so that a later show() starts a fresh load.
     */
    private void showWhenReady() {
        container.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isVisible(BannerAd.this) && isLoaded(BannerAd.this) && !isDisplayed(BannerAd.this)) {
                    if (appConfig.isAdEnabled()) {
                        if (adContainer != null) {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                        // Skipped when there is no ad or it has failed. displayed is still set, so
                        // the slot is not shown again until hide() or a reset clears the flag.
                        if (ad != null && !ad.isFailed())
                            ad.show();
                        setDisplayed(BannerAd.this, true);
                        AdManager.getInstance().setBannerAdShown(true);
                    } else {
                        setVisible(BannerAd.this, false);
                        setLoaded(BannerAd.this, false);
                        setLoading(BannerAd.this, false);
                        setDisplayed(BannerAd.this, false);
                    }
                }
            }
        });
    }

    public int getRequestCode(){
        return requestingCode;
    }

    /**
     * Does nothing when ads are disabled or the slot is already visible. It starts a load only if
     * none is loaded or in progress. showWhenReady displays at once when an ad is already loaded;
     * otherwise onAdLoaded does it later.
     */
    public void show() {
        // 请求广告，如果之前已经加载，就直接显示
        if (appConfig.isAdEnabled() && !visible) {
            visible = true;
            if (!loaded && !loading) {
                loadAd();
            }
            showWhenReady();
        }
    }

    /**
     * loaded is kept, so the next show() displays the existing ad again without reloading it.
     */
    public void hide() {
        if(ad!=null) {
            ad.hide();
        }
        visible = false;
        displayed = false;
    }

    /**
     * Resets every flag and releases the ad. Clearing mgcAdBean stops further reports. Hiding the
     * container is posted to the UI thread.
     */
    public void destroy() {
        visible = false;
        loaded = false;
        loading = false;
        displayed = false;
        if(ad!=null) {
            ad.destroy();
            ad = null;
        }
        mgcAdBean = null;
        if(adContainer!=null){
            TaskUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Loads nothing. It resets AdManager's config cursor so the next loadAd starts again from the
     * first config, clears the flags and sends the error event.
     */
    private void loadDefaultBanner() {
        loaded = false;
        loading = false;
        visible = false;
        displayed = false;
        AdManager.getInstance().resetBannerAdConfig();
        sendErrorEvent("failed to load default banner ad");
    }

    public void setRequestCode(int requestCode){
        requestingCode = requestCode;
    }

    /**
     * Returns early while an ad is loaded or loading, so repeated calls from setParams or show
     * start only one request. Resetting the cursor makes the walk through configs begin at the
     * first one.
     */
    private void loadAd() {
        if (loaded) return;
        if (loading) return;
        AdManager.getInstance().resetBannerAdConfig();
        loading = true;
        requestAd();
    }

    /**
     * Sends the error to the page under "onAppRewardedVideoAdError" with errCode "-1" and this
     * slot's adId. Any exception is swallowed.
     */
    private void sendErrorEvent(String errorMsg) {
        try {
            JSONObject data = new JSONObject();
            data.put("errMsg", errorMsg);
            data.put("errCode", "-1");
            data.put("adId", adId);
            container.notifyServiceSubscribeHandlerInUi("onAppRewardedVideoAdError", data);
        } catch (Exception ex) {

        }
    }
    /**
     * Creates a video-type ad in the banner slot and starts loading it. Returns false when no ad
     * was created or an exception was thrown; the caller then treats it as a load failure.
     */
    private boolean loadVideoAd(AdConfig adConfig) {
        try {
            LogUtils.debug(TAG, "load video ad: " + adConfig.getPlatform());
            loadType = 1;
            if (adConfig != null) {
                if (ad != null) {
                    ad.destroy();
                    ad = null;
                }
                // The cast needs context to be an Activity. If it is not, the exception is
                // caught and false is returned.
                ad = AdManager.getInstance().createVideoAd((Activity) context, adConfig, adContainer, orientation, adListener);
                // Only this video path attaches requestListener, and only when the created ad is
                // the base library's BannerAd type.
                if(ad!=null) {
                    if(ad instanceof com.pelnefen.game.base.be.BannerAd){
                        ((com.pelnefen.game.base.be.BannerAd)ad).setCallback(requestListener);
                    }
                    // statistic
                    AdInfo adInfo = new AdInfo();
                    // Logs a request statistic for each created ad, with the config id as origin
                    // and the ad's action type.
                    adInfo.setAd_type(0);
                    adInfo.setApp_id(appConfig.getAppId());
                    adInfo.setChannel_id(MarketUtils.getChannelId());
                    adInfo.setMobile(LoginManager.getMobile(context));
                    adInfo.setOrigin(adConfig.id);
                    adInfo.setAction_type(ad.getActionType());
                    GameStatisticManager.statisticGameLog(context,appConfig != null ? appConfig.getAppId() : "",
                            StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal(),appConfig.getScene(),appConfig.getClientKey(),0,0,"",appConfig.getPackageType(),appConfig.getMgcGameVersion(),
                            new Gson().toJson(adInfo),appConfig.getCompact(),0,null);

                    // mgc style ad
                    if(mgcAdBean==null){
                        mgcAdBean = new MgcAdBean();
                    }
                    // finalAdFrom is 1 for the video path and 2 for the banner path.
                    // buildMgcReportUrl is then given the app id and the config id.
                    mgcAdBean.finalAdFrom = 1;
                    mgcAdBean.appId = adConfig.app_id;
                    mgcAdBean.posId = adConfig.banner_pos_id;
                    mgcAdBean.platform= adConfig.platform;
                    mgcAdBean.buildMgcReportUrl(context, appConfig != null ? appConfig.getAppId() : "", adConfig.id, 0);
                    if(ad!=null) {
                        // A true result means the ad was created and its load started. The actual
                        // outcome arrives later through adListener.
                        ad.load();
                        return true;
                    }
                    loadType = 0;
                }
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Any missing key defaults to 0. If "style" is absent, the previous position and size are
     * kept. loadAd ignores the call while an ad is loaded or loading, so new sizes apply only to
     * the next load.
     */
    public void setParams(JSONObject data) {
        adId = data.optInt("adId", 0);
        adIntervals = data.optInt("adIntervals", 0);

        JSONObject styleData = data.optJSONObject("style");
        if(styleData != null) {
            left = styleData.optInt("left", 0);
            top = styleData.optInt("top", 0);
            width = styleData.optInt("width", 0);
            height = styleData.optInt("height", 0);
        }

        loadAd();
    }

    public void requestAd() {
        // Width and height are passed to AdManager when it chooses the config. The chosen config
        // then gets this slot's interval and geometry copied onto it. Type 1 uses the banner
        // loader, type 2 the video loader, and any other type is only logged.
        AdConfig adConfig = AdManager.getInstance().getBannerAdConfig(width, height);
        if (adConfig != null) {
            adConfig.setMgcAdInterval(adIntervals);
            adConfig.setMgcLeft(left);
            adConfig.setMgcTop(top);
            adConfig.setMgcWidth(width);
            adConfig.setMgcHeight(height);
            this.adConfig = adConfig;
            if (adConfig.type == 1) {
                if (!loadBannerAd(adConfig))
                    adListener.onFailed(adConfig.getPlatform(), "failed to create banner ad");
            } else if (adConfig.type == 2) {
                if (!loadVideoAd(adConfig))
                    adListener.onFailed(adConfig.getPlatform(), "failed to create video ad");
            } else
                LogUtils.info(TAG, "unknow ad config");
        } else {
            // A null config means no configs are left to try.
            loadDefaultBanner();
        }
    }

    /**
     * Same steps as loadVideoAd, with loadType 2 and finalAdFrom 2 and without requestListener. If
     * context is not an Activity, the cast throws, the exception is caught and false is returned.
     */
    private boolean loadBannerAd(AdConfig adConfig) {
        try {
            if (adConfig != null) {
                loadType = 2;
                if (ad != null) {
                    ad.destroy();
                    ad = null;
                }
                ad = AdManager.getInstance().createBannerAd((Activity) context, adConfig, adContainer, orientation, adListener);
                if(ad!=null) {
                    // statistic
                    AdInfo adInfo = new AdInfo();
                    adInfo.setAd_type(0);
                    adInfo.setApp_id(appConfig.getAppId());
                    adInfo.setChannel_id(MarketUtils.getChannelId());
                    adInfo.setMobile(LoginManager.getMobile(context));
                    adInfo.setOrigin(adConfig.id);
                    adInfo.setAction_type(ad.getActionType());
                    GameStatisticManager.statisticGameLog(context,appConfig != null ? appConfig.getAppId() : "",
                            StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal(),appConfig.getScene(),appConfig.getClientKey(),0,0,"",appConfig.getPackageType(),appConfig.getMgcGameVersion(),
                            new Gson().toJson(adInfo),appConfig.getCompact(),0,null);

                    // mgc style ad
                    if(mgcAdBean==null){
                        mgcAdBean = new MgcAdBean();
                    }
                    mgcAdBean.finalAdFrom = 2;
                    mgcAdBean.appId = adConfig.app_id;
                    mgcAdBean.posId = adConfig.banner_pos_id;
                    mgcAdBean.platform= adConfig.platform;
                    mgcAdBean.buildMgcReportUrl(context, appConfig != null ? appConfig.getAppId() : "", adConfig.id, 0);
                    if(ad!=null) {
                        ad.load();
                        return true;
                    }
                }
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Passes the request code to setPosition only when the ad is the base library's BannerAd type.
     * Other ad types ignore it.
     */
    public void notifyActivityResult(int requestCode){
        if(ad!=null&&ad instanceof com.pelnefen.game.base.be.BannerAd) {
            ((com.pelnefen.game.base.be.BannerAd)ad).setPosition(context, requestCode);
        }
    }
}
