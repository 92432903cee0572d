// Stand-in for the ad engine's platform manager base (an ad service, not rebuilt): AdManager makes a platform's manager once, before its first ad, and starts it (onInit).
package com.pelnefen.game.base.be;

import android.content.Context;

import com.pelnefen.game.base.be.bean.AdConfig;

public abstract class BaseADManager {

    public Context mContext;
    public AdConfig mAdConfig;

    public BaseADManager(Context context, AdConfig adConfig) {
        mContext = context;
        mAdConfig = adConfig;
    }

    public abstract void onInit();
}
