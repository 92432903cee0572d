// Stand-in for the ad engine's ad base (an ad service, not rebuilt): holds what an ad works with; AdManager makes ads, sets their position id and starts them (onInit).
package com.pelnefen.game.base.be;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnefen.game.base.be.bean.AdConfig;

public abstract class BaseAd {

    public Context mContext;
    public ViewGroup mContainer;
    public AdConfig mAdCfg;
    public String mPlatform;
    public String mPosId;
    public int mOrientation;
    public IAdListener mAdListener;

    public BaseAd(Context context, ViewGroup container, AdConfig adCfg, int orientation, IAdListener adListener) {
        mContext = context;
        mContainer = container;
        mAdCfg = adCfg;
        mPlatform = adCfg != null ? adCfg.getPlatform() : null;
        mOrientation = orientation;
        mAdListener = adListener;
    }

    public abstract void onInit();

    public abstract void load();

    public abstract void show();

    public abstract void destroy();

    public void hide() {
    }

    /**
     * The ad's kind of action (open, download, ...); 0 while it is not known.
     */
    public int getActionType() {
        return 0;
    }

    public boolean isFailed() {
        return false;
    }

    public View getNativeView() {
        return null;
    }

    public void setAdContainer(ViewGroup container) {
        mContainer = container;
    }

    public void setAdListener(IAdListener adListener) {
        mAdListener = adListener;
    }
}
