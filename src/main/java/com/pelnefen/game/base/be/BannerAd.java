/*
 * Requests a banner ad from an ad service, keeps the first result, and shows it as a 320 by 50
 * banner inside the host container. load passes the config to AdRequester, and the callback stores
 * the bean in adBean before it reports onAdLoaded or onFailed to mAdListener. show needs that
 * bean. On the UI thread it builds the banner view if there is none, creates or reuses the
 * ApiBannerPresenter, gives it the config, callback, bean and view, and then puts the view in the
 * container. onInit builds the close handler before the view is first created; hide and destroy
 * take the view and the presenter down.
 */
package com.pelnefen.game.base.be;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vallavan.lib.leto.api.banner.ApiBannerPresenter;
import com.vallavan.lib.leto.api.banner.ApiBannerViewFactory;
import com.vallavan.lib.leto.api.banner.RequestCodeListener;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.TaskUtils;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.pelnefen.game.base.be.net.AdRequester;
import com.pelnefen.game.base.be.net.IAdCallback;
import com.dalnotra.easyuse.util.ScreenUtils;

import java.util.List;

public class BannerAd extends BaseAd {
    public static final String TAG = "BannerAd";

    /**
     * Created lazily in show and reused by later shows; setPosition and setCallback only reach it
     * after the first show.
     */
    public ApiBannerPresenter bannerPresenter;

    public MgcAdBean adBean;
    public View bannerView;
    /**
     * Kept here so a presenter that show creates later still receives the callback passed to
     * setCallback earlier.
     */
    public RequestCodeListener adCallback;

    public static String getTag() {
        return TAG;
    }

    /**
     * The view takes this listener only when createView first builds it, so onInit must run before
     * the first createView or the close button gets null.
     */
    public View.OnClickListener closeListener;

    public BannerAd(Context context, final ViewGroup container, AdConfig cfg, int orientation, IAdListener mgcAdListener) {
        super(context, container, cfg, orientation, mgcAdListener);
    }

    public void createView() {
        // The view is built once and then reused, so size and close listener are fixed by the
        // first call.
        if (bannerView == null) {
            bannerView = ApiBannerViewFactory.create(mContext, ScreenUtils.dp2px(mContext, 50), ScreenUtils.dp2px(mContext, 320), closeListener);
        }
    }

    @Override
    public void onInit() {
        closeListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // close button of the banner view
                if (v.getId() == 99981) {
                    // Removing the view and marking it GONE both matter: show sets it VISIBLE
                    // again before re-adding it.
                    mContainer.removeView(bannerView);
                    bannerView.setVisibility(View.GONE);

                    if (mAdListener != null) {
                        // An empty platform string is reported when no bean has loaded yet.
                        mAdListener.onDismissed(adBean != null ? adBean.platform : "");
                    }
                }
            }
        };

        createView();
    }

    @Override
    public void destroy() {
        // Any Throwable from presenter teardown is swallowed, so destroy never throws.
        try {
            if (bannerPresenter != null) {
                bannerPresenter.destroy();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void hide() {
        // Android views may only be changed on the UI thread, so the removal is posted there.
        TaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mContainer != null && bannerView != null) {
                    mContainer.removeView(bannerView);
                }
            }
        });
    }

    @Override
    public int getActionType() {
        // Until a bean has loaded, the base class's action type is returned.
        return adBean != null ? adBean.adActionType : super.getActionType();
    }

    @Override
    public void load() {
        LogUtils.debug(TAG, "api ad load");

        // Errors thrown during the request are swallowed; the listener hears only the callbacks
        // inside loadAd.
        try {
            loadAd(mAdCfg);
        } catch (Throwable e) {
        }
    }

    @Override
    public void show() {
        LogUtils.debug(TAG, "api ad show");

        // Showing before a successful load only logs and sends no listener callback.
        if (adBean == null) {
            LogUtils.error(TAG, "ad is not ready.");
            return;
        }

        TaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    createView();

                    if (bannerPresenter == null) {
                        bannerPresenter = new ApiBannerPresenter(mContext);
                    }

                    // The presenter is fully configured before showAd, including after a reload
                    // that replaced adBean.
                    bannerPresenter.setAdConfig(mAdCfg);
                    bannerPresenter.setRequestCodeListener(adCallback);
                    bannerPresenter.setAdBean(adBean);
                    bannerPresenter.setAdView(bannerView);

                    bannerPresenter.showAd(mContext, bannerView, mAdListener);
                    if (bannerView != null) {
                        if (mContainer != null) {
                            // Clearing the container first leaves this banner as its only child;
                            // VISIBLE undoes the GONE set by the close handler.
                            mContainer.removeAllViews();
                            bannerView.setVisibility(View.VISIBLE);
                            mContainer.addView(bannerView);
                        } else {
                            LogUtils.error(TAG, "AD container is null..");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.debug("Page", "MgcBannerAd show error: " + e.getLocalizedMessage());
                }
            }
        });
    }

    private void loadAd(AdConfig adsConfig) {
        // A null config is reported as a failure at once, without a request.
        if (adsConfig == null) {
            if (mAdListener != null) {
                mAdListener.onFailed(mPlatform, "广告配置异常");
            }
            return;
        }

        // This writes ad type 0 into mAdCfg itself, because adsConfig is the same object.
        adsConfig.setAdType(0);

        AdRequester.requestAd(mContext, adsConfig, new IAdCallback() {
            @Override
            public void onFail(int code, String content) {
                if (mAdListener != null) {
                    mAdListener.onFailed(mPlatform, content);
                }
            }

            @Override
            public void onSuccess(List<MgcAdBean> mgcAdBeans) {
                if (mgcAdBeans != null && mgcAdBeans.size() > 0) {
                    // Only the first bean is used; its size is overwritten to 320 wide by 50 high
                    // whatever the service sent.
                    adBean = mgcAdBeans.get(0);
                    adBean.width = 320;
                    adBean.height = 50;

                    adBean.loadTime = System.currentTimeMillis();
                    // The platform comes from the config, not from the response.
                    adBean.platform = mAdCfg.getPlatform();

                    // A case-insensitive match is normalised, e.g. "DEFAULT" becomes "default",
                    // with appId "1", posId "1" when empty, and mPosId copied from it.
                    if (!TextUtils.isEmpty(adBean.platform) && adBean.platform.equalsIgnoreCase("default")) {
                        adBean.platform = "default";
                        adBean.appId = "1";
                        if (TextUtils.isEmpty(adBean.posId)) {
                            adBean.posId = "1";
                        }
                        mPosId = adBean.posId;
                    }

                    if (mAdListener != null) {
                        // The count reported is always 1, however many beans came back.
                        mAdListener.onAdLoaded(mPlatform, 1);
                    }
                } else {
                    if (mAdListener != null) {
                        mAdListener.onFailed(mPlatform, "暂无广告");
                    }
                }
            }
        });
    }

    public void setPosition(Context context, int position) {
        if (bannerPresenter != null) {
            bannerPresenter.setPosition(context, position);
        }
    }

    public void setCallback(RequestCodeListener adCallback) {
        this.adCallback = adCallback;

        if (bannerPresenter != null) {
            bannerPresenter.setRequestCodeListener(adCallback);
        }
    }
}
