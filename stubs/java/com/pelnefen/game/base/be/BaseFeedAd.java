// Stand-in for the ad engine's feed ad base (an ad service, not rebuilt): an ad with a view and a model of its texts.
package com.pelnefen.game.base.be;

import android.content.Context;
import android.view.ViewGroup;

import com.pelnefen.game.base.be.bean.AdConfig;

public abstract class BaseFeedAd extends BaseAd {

    public BaseFeedAd(Context context, ViewGroup container, AdConfig adCfg, int orientation, IAdListener adListener) {
        super(context, container, adCfg, orientation, adListener);
    }

    public abstract FeedAdModel getGenericModel();
}
