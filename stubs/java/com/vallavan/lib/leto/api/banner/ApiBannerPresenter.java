// Stand-in for the ad engine's renderer of the platform's own banner ads (an ad service, not rebuilt): it holds what it is given and draws nothing.
package com.vallavan.lib.leto.api.banner;

import android.content.Context;
import android.view.View;

import com.pelnefen.game.base.be.IAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;

public class ApiBannerPresenter {

    public Context context;
    public AdConfig adConfig;
    public RequestCodeListener requestCodeListener;
    public MgcAdBean adBean;
    public View adView;

    public ApiBannerPresenter(Context context) {
        this.context = context;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setRequestCodeListener(RequestCodeListener listener) {
        this.requestCodeListener = listener;
    }

    public void setAdBean(MgcAdBean adBean) {
        this.adBean = adBean;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public void showAd(Context context, View adView, IAdListener listener) {
    }

    public void setPosition(Context context, int position) {
    }

    public void destroy() {
        adBean = null;
        adView = null;
    }
}
