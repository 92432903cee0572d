/*
 * Shows a banner from the ad SDK's AdView inside the host container and reports its events through
 * IAdListener. onInit must run first: it builds an AdBannerListener that maps SDK click, error and
 * show callbacks to onClick, onFailed and onPresent with mPlatform, then creates the AdView for
 * mPosId. load makes no network request and only reports a loaded count once the view exists. show
 * puts the view into mContainer, and destroy empties the container and drops the view.
 */
package com.pelnefen.game.ad.juliang;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.dalnotra.easyuse.util.LogUtils;
import com.pelnefen.game.base.be.BaseAd;
import com.pelnefen.game.base.be.IAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.uniplay.adsdk.AdBannerListener;
import com.uniplay.adsdk.AdView;

@Keep
public class JuliangBannerAD extends BaseAd {

    public static final String TAG = "JuliangBannerAD";

    /**
     * Null until onInit succeeds and again after destroy; while null, load reports nothing and
     * show leaves the container empty.
     */
    public AdView adView;

    public AdBannerListener bannerAdListener;

    public JuliangBannerAD(Context context, ViewGroup adContainer, AdConfig adCfg, int platform, IAdListener adListener) {
        super(context, adContainer, adCfg, platform, adListener);
    }


    @Override
    public void onInit() {
        bannerAdListener = new AdBannerListener() {
            @Override
            public void onAdClick() {
                LogUtils.debug(TAG, "onAdShow");
                if (mAdListener != null) {
                    mAdListener.onClick(mPlatform);
                }
            }

            @Override
            public void onAdError(String s) {
                LogUtils.debug(TAG, "onAdError");
                if (mAdListener != null) {
                    mAdListener.onFailed(mPlatform, s);
                }
            }

            @Override
            public void onAdShow(Object o) {
                LogUtils.debug(TAG, "onAdShow");
                if (mAdListener != null) {
                    mAdListener.onPresent(mPlatform);
                }
            }


        };
        // Catching Throwable means errors raised while constructing the view are also reported as
        // onFailed "init fail..", and adView then stays null.
        try {
            adView = new AdView(mContext, mPosId);
            adView.setAdListener(bannerAdListener);
        } catch (Throwable e) {
            if (mAdListener != null)
                mAdListener.onFailed(mPlatform, "init fail..");
        }
    }

    @Override
    public void show() {
        try {


            if (mContainer != null) {
                // Clearing first leaves the container holding only this banner.
                mContainer.removeAllViews();
                if (adView != null) {
                    mContainer.addView(adView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void load() {
        LogUtils.debug(TAG, "load");
        try {
            // Reports a count of 1 as soon as the view exists, without waiting for an SDK
            // callback; the actual display arrives later through onAdShow.
            if(adView!=null&&
                    mAdListener != null) {
                mAdListener.onAdLoaded(mPlatform,1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        try {
            if (mContainer != null) {
                mContainer.removeAllViews();
            }

            // After this, load and show do nothing until onInit creates a new view.
            adView = null;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
