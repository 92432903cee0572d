// Stand-in for the ad engine's video ad base (an ad service, not rebuilt): an ad whose listener also hears the video's steps.
package com.pelnefen.game.base.be;

import android.content.Context;
import android.view.ViewGroup;

import com.pelnefen.game.base.be.bean.AdConfig;

public abstract class BaseVideoAd extends BaseAd {

    public IVideoAdListener mVideoAdListener;

    public BaseVideoAd(Context context, ViewGroup container, AdConfig adCfg, int orientation, IVideoAdListener adListener) {
        super(context, container, adCfg, orientation, adListener);
        mVideoAdListener = adListener;
    }
}
