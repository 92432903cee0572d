/*
 * Manages one in-game feed ad on behalf of an ILetoContainer. create() reads style options and
 * inflates a FeedAdView, then load() or show() calls doLoad(). doLoad() takes a cached ad from
 * AdPreloader or creates an SDK ad through AdManager. The shared IAdListener routes SDK callbacks
 * back to onSdkAdLoaded(), which binds the ad to the view and attaches the view to the activity's
 * decor view once a show has been requested. The flags _loading, _loaded, _showRequested and
 * _shown coordinate these steps, and results reach the container as events posted on the main
 * thread.
 */
package com.vallavan.lib.leto.api.adext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.vallavan.lib.leto.api.banner.ReportSender;
import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.interfaces.ILetoContainer;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.TaskUtils;
import com.pelnefen.game.base.be.AdManager;
import com.pelnefen.game.base.be.AdPreloader;
import com.pelnefen.game.base.be.BaseFeedAd;
import com.pelnefen.game.base.be.FeedPreloader;
import com.pelnefen.game.base.be.IAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.statistic.AdInfo;
import com.pelnefen.game.base.statistic.GameStatisticManager;
import com.pelnefen.game.base.statistic.StatisticEvent;
import com.dalnotra.easyuse.util.MarketUtils;
import com.pelnefen.game.base.util.MResource;

import java.util.List;

import org.json.JSONObject;

@Keep
public class FeedAd {
    public static final String TAG = FeedAd.class.getSimpleName();

    public static final int LOADING_NONE = 0;
    /**
     * The phase tells _adListener whether a callback belongs to an SDK load that is still in
     * progress. Only LOADING_SDK_AD is set to a non-zero phase in this class.
     */
    public static final int LOADING_API_AD = 1;
    public static final int LOADING_SDK_AD = 2;

    public ILetoContainer _letoContainer;
    public FeedAdView _view;
    public Context _ctx;
    public AppConfig _appConfig;
    public BaseFeedAd _feedAd;
    public Handler _handler;

    public int _adId;
    public AdStyle _style;
    public JSONObject _showParams;
    public AdConfig _loadingAdCfg;
    /**
     * This starts as 0x0 and is replaced in create() with the preloader's native render size. That
     * size is passed to the SDK config and used again when recycling the ad.
     */
    public Point _renderSize = new Point();
    public int _loadingPhase;
    public String _loadingPlatform;
    public boolean _loading;
    public boolean _loaded;
    public MgcAdBean _mgcAdBean;
    public boolean _shown = false;
    public boolean _showRequested;

    // Ensure the SDK ad's expose and click reports are sent only once
    public boolean _sdkAdExposeDot = false;
    public boolean _sdkAdClickDot = false;

    public FeedAd(ILetoContainer letoContainer) {
        _letoContainer = letoContainer;
        _ctx = letoContainer.getLetoContext();
        _appConfig = letoContainer.getAppConfig();
        _style = new AdStyle();
        _handler = new Handler(Looper.getMainLooper());
    }

    private void doLoad() {
        // _view must already exist, because create() has to run first. A cached ad sized for the
        // view's render container is preferred over a fresh request.
        AdConfig adCfg = AdManager.getInstance().getFeedAdConfig(true);
        if (adCfg != null) {
            FeedPreloader preloader = AdPreloader.getInstance(_ctx).findCachedItem(adCfg, _view.getNativeRenderContainerSize());
            if (preloader != null) {
                // found in cache
                onFoundCacheItem(preloader, adCfg);
            } else if (adCfg.type == 1) {
                loadSDKFeedAd(adCfg);
            } else {
                LogUtils.info(TAG, "unknown feed ad config");
                notifyAdError("\u65e0\u6548\u4fe1\u606f\u6d41\u914d\u7f6e");
            }
        } else {
            notifyAdError("\u6ca1\u6709\u4fe1\u606f\u6d41\u914d\u7f6e");
        }
    }

    private void doShow() {
        // Nothing is shown unless the context is an Activity and the view is not already attached.
        // The actual attach happens in a posted UI-thread task.
        if (_ctx instanceof Activity && _view != null && _view.getParent() == null) {
            final Activity activity = (Activity) _ctx;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // _shown is rechecked inside the task because two show tasks can be queued.
                    // For example, on a cache hit show() reaches doShow once through onSdkAdLoaded
                    // and again directly. The first task attaches the view and sets _shown, and
                    // the second returns here.
                    if (_shown) {
                        return;
                    }
                    _view.applyGravityConfig(_showParams);
                    // Gravity is applied before the activity check. A finishing or destroyed
                    // activity therefore still gets its config applied, but the view is not
                    // attached.
                    if (activity.isFinishing()
                            || activity.isDestroyed()
                            || activity.getWindow() == null) {
                        return;
                    }
                    ((ViewGroup) activity.getWindow().getDecorView()).addView(_view, _view.getMeasuredLayoutParams());
                    _shown = true;
                }
            });
        }
    }

    private void loadSDKFeedAd(AdConfig adCfg) {
        try {
            // The phase, platform and config are stored before the ad is created. This lets
            // _adListener match callbacks from it to this load.
            _loadingPhase = LOADING_SDK_AD;
            _loadingPlatform = adCfg.getPlatform();
            _loading = true;
            _loadingAdCfg = adCfg;
            FrameLayout container = _view.getNativeRenderContainer();
            adCfg.setMgcWidth(_renderSize.x);
            adCfg.setMgcHeight(_renderSize.y);
            int mgcShowCount = 1;
            _feedAd = AdManager.getInstance().createFeedAd(_ctx, adCfg, container, mgcShowCount, _adListener);
            // A null ad only clears the loading state, without notifying an error. Any throwable
            // thrown in the try block is handled the same way.
            if (_feedAd == null) {
                _loadingPhase = LOADING_NONE;
                _loading = false;
            } else {
                AdInfo adInfo = new AdInfo();
                adInfo.setAd_type(12);
                adInfo.setApp_id(_appConfig.getAppId());
                adInfo.setChannel_id(MarketUtils.getChannelId());
                adInfo.setMobile(LoginManager.getMobile(_ctx));
                adInfo.setOrigin(adCfg.id);
                adInfo.setAction_type(_feedAd.getActionType());
                // A request event is logged with ad type 12, the same as in onFoundCacheItem,
                // before the ad actually loads.
                GameStatisticManager.statisticGameLog(_ctx, _appConfig.getAppId(),
                        StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal(),
                        _appConfig.getScene(), _appConfig.getClientKey(), 0, 0,
                        "", _appConfig.getPackageType(), _appConfig.getMgcGameVersion(),
                        new Gson().toJson(adInfo), _appConfig.getCompact(), 0, null);
                if (_mgcAdBean == null) {
                    _mgcAdBean = new MgcAdBean();
                }
                // Setting finalAdFrom to 2 enables the one-time expose and click reporting in
                // _adListener.onPresent and onClick.
                _mgcAdBean.finalAdFrom = 2;
                _mgcAdBean.appId = adCfg.app_id;
                _mgcAdBean.posId = adCfg.feed_pos_id;
                _mgcAdBean.platform = adCfg.platform;
                _mgcAdBean.buildMgcReportUrl(_ctx,_appConfig != null ? _appConfig.getAppId() : "", adCfg.id,  12);
                // The load starts last, after the listener state and report data are in place. The
                // result arrives through _adListener.
                _feedAd.load();
            }
        } catch (Throwable t) {
            _loadingPhase = LOADING_NONE;
            _loading = false;
        }
    }

    private void notifyAdError(String message) {
        // The payload has the form {adId, errCode "-1", errMsg}. Failures in put are ignored, so a
        // partly filled object can still be sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adId", _adId);
            jsonObject.put("errCode", "-1");
            jsonObject.put("errMsg", message);
        } catch (Exception e) {

        }
        notifyServiceSubscribeHandlerInUi("onAppFeedAdError", jsonObject);
    }

    private void notifyAdLoaded() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adId", _adId);
        } catch (Exception e) {

        }
        notifyServiceSubscribeHandlerInUi("onAppFeedAdLoad", jsonObject);
    }

    private void notifyServiceSubscribeHandlerInUi(final String eventName, final JSONObject jsonObject) {
        // Events are always delivered on the main looper. The container is checked when the task
        // runs, not when it is posted, because destroy() may clear it in between.
        _handler.post(new Runnable() {
            @Override
            public void run() {
                if (_letoContainer != null)
                    _letoContainer.notifyServiceSubscribeHandler(eventName, jsonObject.toString(), 0);
            }
        });
    }

    private void onFoundCacheItem(FeedPreloader preloader, AdConfig adCfg) {
        // The cached ad is marked loaded and switched to this instance's listener, so its later
        // present and click callbacks reach this object. Only configs of type 1 go on to logging,
        // binding and the load notification.
        _loaded = true;
        _feedAd = preloader.getFeedAd();
        _feedAd.setAdListener(_adListener);
        _loadingAdCfg = adCfg;
        if (adCfg.type == 1) {
            AdInfo adInfo = new AdInfo();
            adInfo.setAd_type(12);
            adInfo.setApp_id(_appConfig.getAppId());
            adInfo.setChannel_id(MarketUtils.getChannelId());
            adInfo.setMobile(LoginManager.getMobile(_ctx));
            adInfo.setOrigin(adCfg.id);
            adInfo.setAction_type(_feedAd.getActionType());
            GameStatisticManager.statisticGameLog(_ctx, _appConfig.getAppId(),
                    StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal(),
                    _appConfig.getScene(), _appConfig.getClientKey(), 0, 0,
                    "", _appConfig.getPackageType(), _appConfig.getMgcGameVersion(),
                    new Gson().toJson(adInfo), _appConfig.getCompact(), 0, null);
            if (_mgcAdBean == null) {
                _mgcAdBean = new MgcAdBean();
            }
            _mgcAdBean.finalAdFrom = 2;
            _mgcAdBean.appId = adCfg.app_id;
            _mgcAdBean.posId = adCfg.feed_pos_id;
            _mgcAdBean.platform = adCfg.platform;
            _mgcAdBean.buildMgcReportUrl(_ctx, _appConfig != null ? _appConfig.getAppId() : "", adCfg.id, 12);
            onSdkAdLoaded();
        }
    }

    private void onSdkAdLoaded() {
        _loaded = true;
        _loading = false;
        _loadingPhase = LOADING_NONE;

        // The view is bound first. The view is attached only if show() was already requested, and
        // the container is told the ad loaded after that.
        _view.bindAd(_loadingAdCfg, _feedAd);
        if (_showRequested) {
            doShow();
        }
        notifyAdLoaded();
    }

    public void create(JSONObject appOptions) {
        // adId defaults to 0. Without a style object, AdStyle keeps its defaults.
        _adId = appOptions.optInt("adId", 0);
        JSONObject style = appOptions.optJSONObject("style");
        if (style != null) {
            _style.buttonColor = style.optString("button_color", "#F2671B");
            // A color without a leading '#' gets one added, so "F2671B" becomes "#F2671B".
            if (!_style.buttonColor.startsWith("#")) {
                _style.buttonColor = "#" + _style.buttonColor;
            }
            _style.maxHeight = style.optInt("maxHeight", 0);
            _style.hideButton = style.optBoolean("hide_button", false);
            _style.simplify = style.optBoolean("isSimplify", false);
        }

        _view = (FeedAdView) LayoutInflater.from(_ctx).inflate(MResource.getIdByName(_ctx, "R.layout.leto_adext_feed_ad_view"), null);
        _view.setupAd(_adId, _style);

        // The render size is captured here so that loadSDKFeedAd and destroy() use the same size
        // that doLoad uses for the cache lookup.
        _renderSize = _view.getNativeRenderContainerSize();
    }

    public void destroy() {
        // The flags are reset immediately, but the view is removed in a UI-thread task. The ad is
        // handed back to the preloader before it is destroyed, provided its config is known.
        _loaded = false;
        _loading = false;
        _shown = false;
        TaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_view != null) {
                    if (_view.getParent() != null) {
                        if (_view.getNativeRenderContainer() != null) {
                            _view.getNativeRenderContainer().removeAllViews();
                        }
                        ((ViewGroup) (_view.getParent())).removeView(_view);
                    }
                    _view = null;
                }
            }
        });
        if (_feedAd != null) {
            if (_loadingAdCfg != null) {
                AdPreloader.recycleFeedAd(_loadingAdCfg, _feedAd, _renderSize);
            }
            _feedAd.destroy();
            _feedAd = null;
        }
        _ctx = null;
        _letoContainer = null;
        _appConfig = null;
    }

    public int getAdId() {
        return _adId;
    }

    public FeedAdView getView() {
        return _view;
    }

    public void hide() {
        // Clearing _showRequested lets a later show() pass its guard again.
        _shown = false;
        _showRequested = false;
        if (_view != null && _view.getParent() != null) {
            ((ViewGroup) _view.getParent()).removeView(_view);
        }
    }

    public boolean isLoaded() {
        return _loaded;
    }

    public void load() {
        // This does nothing while a load is in progress or after one has succeeded.
        if (!_loaded && !_loading) {
            doLoad();
        }
    }

    public void show(JSONObject appOptions) {
        // Repeated show() calls are ignored until hide() clears the request. If the ad is still
        // loading, onSdkAdLoaded performs the show when the load finishes.
        if (_showRequested) {
            return;
        }
        _showRequested = true;
        _showParams = appOptions;
        if (!_loaded && !_loading) {
            doLoad();
        }
        if (_loaded) {
            doShow();
        }
    }

    public class AdStyle {
        public String buttonColor = "#F2671B";
        public int maxHeight;
        public boolean hideButton = false;
        public boolean simplify = false;
    }

    /**
     * Callbacks that arrive after destroy(), or from a different platform or phase, are ignored
     * where checked. Expose and click reports each go out at most once per FeedAd, because
     * _sdkAdExposeDot and _sdkAdClickDot are only ever set to true.
     */
    public IAdListener _adListener = new IAdListener() {
        @Override
        public void onAdLoaded(String adSource, int adId) {
            if (_view == null) {
                return;
            }
            if (_loadingPhase == LOADING_SDK_AD && _loadingPlatform.equals(adSource)) {
                onSdkAdLoaded();
            }
        }

        @Override
        public void onFailed(String adSource, String message) {
            if (_loadingPhase == LOADING_SDK_AD && _loadingPlatform.equals(adSource)) {
                // A failure resets every state flag, so a later load() or show() can try again.
                _feedAd = null;
                _loading = false;
                _loaded = false;
                _shown = false;
                _loadingPhase = LOADING_NONE;
                notifyAdError(message);
            }
        }

        @Override
        public void onPresent(String platform) {
            if(_mgcAdBean != null && _mgcAdBean.finalAdFrom == 2) {
                if(_sdkAdExposeDot) {
                    return;
                }
                if(_mgcAdBean != null && _mgcAdBean.exposeReportUrls != null && _mgcAdBean.exposeReportUrls.size() > 0) {
                    // Only the expose URLs stored under the key "0" are sent.
                    List<String> exposeUrls = _mgcAdBean.exposeReportUrls.get("0");
                    if(exposeUrls != null && exposeUrls.size() > 0) {
                        for(int i = 0; i < exposeUrls.size(); i++) {
                            ReportSender.sendReport(exposeUrls.get(i), null);
                        }
                    }
                }
                if(_mgcAdBean != null && !TextUtils.isEmpty(_mgcAdBean.mgcExposeReportUrl)) {
                    ReportSender.sendReport(_mgcAdBean.mgcExposeReportUrl, null);
                }
                _sdkAdExposeDot = true;
            }
        }

        @Override
        public void onDismissed(String platform) {
        }

        @Override
        public void onClick(String platform) {
            if(_mgcAdBean != null && _mgcAdBean.finalAdFrom == 2) {
                if(_sdkAdClickDot) {
                    return;
                }
                if(_mgcAdBean != null && _mgcAdBean.clickReportUrls != null && _mgcAdBean.clickReportUrls.size() > 0) {
                    // Every click report URL is sent, followed by the single mgc click URL if
                    // present.
                    for(int i = 0; i < _mgcAdBean.clickReportUrls.size(); i++) {
                        ReportSender.sendReport(_mgcAdBean.clickReportUrls.get(i), null);
                    }
                }
                if(_mgcAdBean != null && !TextUtils.isEmpty(_mgcAdBean.mgcClickReportUrl)) {
                    ReportSender.sendReport(_mgcAdBean.mgcClickReportUrl, null);
                }
                _sdkAdClickDot = true;
            }
        }

        @Override
        public void onStimulateSuccess(String platform) {
        }
    };
}
