/*
 * Shows a splash ad through the SDK's SplashAdView, which draws into the host container it
 * receives at construction. onInit builds a SplashAdListener that forwards click, dismiss, failure
 * and show events to IAdListener with mPlatform, then constructs the view with mPosId. In the
 * shown code, load and show only log, so that constructor is the one call that triggers any SDK
 * work. destroy empties the container.
 */
package com.pelnefen.game.ad.juliang;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.dalnotra.easyuse.util.LogUtils;
import com.pelnefen.game.base.be.BaseAd;
import com.pelnefen.game.base.be.IAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.uniplay.adsdk.SplashAdListener;
import com.uniplay.adsdk.SplashAdView;

@Keep
public class JuliangSplashAD extends BaseAd {

    public static final String TAG = "JuliangSplashAD";

    public SplashAdView splashAD;

    public SplashAdListener splashAdListener;

    public JuliangSplashAD(Context context, ViewGroup adContainer, AdConfig adCfg, int platform, IAdListener adListener) {
        super(context, adContainer, adCfg, platform, adListener);
    }


    @Override
    public void onInit() {
        splashAdListener = new SplashAdListener() {
            @Override
            public void onSplashAdClick() {
                LogUtils.debug(TAG, "onAdShow");
                if (mAdListener != null) {
                    mAdListener.onClick(mPlatform);
                }
            }

            @Override
            public void onSplashAdDismiss() {
                LogUtils.debug(TAG, "onSplashAdDismiss: ");
                if (mAdListener != null) {
                    // Forwards the end of the splash so the listener can move on from it.
                    mAdListener.onDismissed(mPlatform);
                }
            }

            @Override
            public void onSplashAdFailed(String s) {
                LogUtils.debug(TAG, "onSplashAdFailed: " + s);
                if (mAdListener != null) {
                    mAdListener.onFailed(mPlatform, s);
                }
            }

            @Override
            public void onSplashAdShow() {
                LogUtils.debug(TAG, "onAdShow");
                if (mAdListener != null) {
                    mAdListener.onPresent(mPlatform);
                }
            }
        };
        try {
            // mContainer must already be set when onInit runs, because it is handed to the SDK
            // here. Catching Throwable reports any construction error as onFailed "init fail..".
            splashAD = new SplashAdView(mContext, mContainer, mPosId, splashAdListener);
        } catch (Throwable e) {
            if (mAdListener != null)
                mAdListener.onFailed(mPlatform, "init fail..");
        }
    }

    @Override
    public void show() {
        try {
            LogUtils.debug(TAG, "show");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Issues no request; this class asks the SDK for nothing beyond constructing the splash view
     * in onInit.
     */
    @Override
    public void load() {
        LogUtils.debug(TAG, "load");

    }

    @Override
    public void destroy() {
        try {
            // Clearing the container removes the splash from screen; the splashAD reference itself
            // is kept.
            if (mContainer != null) {
                mContainer.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
