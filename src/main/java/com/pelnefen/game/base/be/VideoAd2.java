/*
 * Loads a rewarded video ad and shows it in a full-screen activity whose orientation matches
 * mOrientation. For a config with no platform, or the platform "default", load first tries a bean
 * from AdCache. Otherwise, or when the cache misses, it requests one through AdRequester with the
 * orientation. Both paths store the bean in adBean, set 640 by 360 and report onAdLoaded. show
 * requires that bean. showApiAd registers mVideoAdListener with AdManager under a position id
 * chosen by ad type and starts the activity. destroy removes the same registration.
 */
package com.pelnefen.game.base.be;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.vallavan.lib.leto.api.banner.RequestCodeListener;
import com.vallavan.lib.leto.main.LetoRewardedVideoActivity;
import com.vallavan.lib.leto.main.LetoRewardedVideoActivityL;
import com.dalnotra.easyuse.util.LogUtils;
import com.vallavan.lib.leto.utils.TimeUtil;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.pelnefen.game.base.be.net.AdRequester;
import com.pelnefen.game.base.be.net.IAdCallback;
import com.pelnefen.game.base.be.util.AdCache;

import java.util.List;

public class VideoAd2 extends BaseVideoAd {
    public static final String TAG = "VideoAd2";

    public static String getTag() {
        return TAG;
    }

    public MgcAdBean adBean;
    public Dialog loadingDialog;
    public RequestCodeListener adCallback;

    public VideoAd2(Context context, final ViewGroup container, AdConfig cfg, int orientation, IVideoAdListener mgcAdListener) {
        super(context, container, cfg, orientation, mgcAdListener);
    }

    public void setCallback(RequestCodeListener callback) {
        this.adCallback = callback;
    }

    private void loadApiAd() {
        // The orientation goes with the request, and every result reaches mVideoAdListener.
        AdRequester.requestAdWithOrientation(mContext, mAdCfg, mOrientation, new IAdCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                LogUtils.debug(VideoAd2.TAG, "load api ad fail: " + errMsg);

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (mVideoAdListener != null) {
                    mVideoAdListener.onFailed(mPlatform, errMsg);
                }
            }

            @Override
            public void onSuccess(List<MgcAdBean> adsList) {
                if (adsList != null && adsList.size() > 0) {
                    // Only the first bean is used, and its size is always overwritten to 640 wide
                    // by 360 high.
                    adBean = adsList.get(0);
                    adBean.width = 640;
                    adBean.height = 360;

                    adBean.loadTime = System.currentTimeMillis();
                    adBean.platform = mAdCfg.getPlatform();

                    // A case-insensitive "default" is normalised with appId "1", posId "1" when
                    // empty, and mPosId copied from it, as in the banner path.
                    if (!TextUtils.isEmpty(adBean.platform) && adBean.platform.equalsIgnoreCase("default")) {
                        adBean.platform = "default";
                        adBean.appId = "1";
                        if (TextUtils.isEmpty(adBean.posId)) {
                            adBean.posId = "1";
                        }
                        mPosId = adBean.posId;
                    }

                    if (mVideoAdListener != null) {
                        mVideoAdListener.onAdLoaded(mPlatform, 1);
                    }
                } else {
                    if (mVideoAdListener != null) {
                        mVideoAdListener.onFailed(mPlatform, "暂无广告");
                    }
                }
            }
        });
    }

    @Override
    public void load() {
        LogUtils.debug(TAG, "load api ad");

        // The cache is tried for a null config, an empty platform, or "default" in any case; every
        // other platform goes straight to the request.
        if (mAdCfg == null || TextUtils.isEmpty(mAdCfg.getPlatform()) || mAdCfg.getPlatform().equalsIgnoreCase("default")) {
            MgcAdBean bean = AdCache.getCachedAd(mContext);
            long currentTime = System.currentTimeMillis();
            // A cached bean is reused only when TimeUtil.isThirtyBetween accepts its load time;
            // otherwise a fresh request is made. A cache hit reports onAdLoaded like the API path.
            if (bean != null && currentTime != 0 && TimeUtil.isThirtyBetween(bean.loadTime, currentTime)) {
                adBean = bean;
                adBean.width = 640;
                adBean.height = 360;
                // Unlike the request path, a cache hit keeps its cached loadTime and platform and
                // is given appId "1".
                adBean.finalAdFrom = 3;
                adBean.appId = "1";
                if (TextUtils.isEmpty(adBean.posId)) {
                    adBean.posId = "1";
                }
                if (mVideoAdListener != null) {
                    mVideoAdListener.onAdLoaded(mPlatform, 1);
                }
            } else {
                loadApiAd();
            }
        } else {
            loadApiAd();
        }
    }

    @Override
    public void onInit() {
    }

    /**
     * Until a bean has loaded, the base class's action type is returned.
     */
    @Override
    public int getActionType() {
        return adBean != null ? adBean.adActionType : super.getActionType();
    }

    private void showApiAd() {
        LogUtils.debug(TAG, "showApiAd...");
        if (adBean == null) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;

        // Ad type 5 registers under the vertical position id and every other type under the
        // horizontal one; destroy makes the same choice to remove it.
        if (mAdCfg.getAdType() == 5) {
            AdManager.getInstance().addVideoAdListener(mAdCfg.getVideo_pos_id(), mVideoAdListener);
        } else {
            AdManager.getInstance().addVideoAdListener(mAdCfg.getVideo_horizontal_pos_id(), mVideoAdListener);
        }

        // Only landscape picks the landscape activity; every other orientation value gets the
        // portrait one.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {

            LetoRewardedVideoActivityL.start(mContext, null, mAdCfg, adBean);
        } else {
            LetoRewardedVideoActivity.start(mContext, null, mAdCfg, adBean);
        }
    }

    @Override
    public void show() {
        LogUtils.debug(TAG, "show");

        // Unlike the banner, a show before load reports onFailed instead of only logging.
        if (adBean == null) {
            if (mVideoAdListener != null) {
                mVideoAdListener.onFailed(mPlatform, "It's not ready!");
            }
            return;
        }
        showApiAd();
    }

    public void resumeAd(Context context) {
    }

    public void pauseAd() {
    }

    public void stopAd() {
    }

    @Override
    public void destroy() {
        // Any Throwable during teardown is swallowed, so destroy never throws.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;

            // The key is chosen from the ad type at destroy time, so it matches showApiAd's
            // registration only if the type has not changed since.
            if (mAdCfg != null) {
                if (mAdCfg.getAdType() == 5) {
                    AdManager.getInstance().removeVideoAdListener(mAdCfg.getVideo_pos_id());
                } else {
                    AdManager.getInstance().removeVideoAdListener(mAdCfg.getVideo_horizontal_pos_id());
                }
            }
        } catch (Throwable e) {
        }
    }
}
