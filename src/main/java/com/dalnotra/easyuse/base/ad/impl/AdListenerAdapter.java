/*
 * Gives do-nothing bodies for every AdListener callback, so a subclass overrides only the ad
 * events it needs, such as ticks or failures.
 */
package com.dalnotra.easyuse.base.ad.impl;

import com.dalnotra.easyuse.base.ad.base.AdListener;

/**
 * 广告的监听，用于显示广告的时候的回调
 */
public class AdListenerAdapter implements AdListener {

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public void onADExposure() {
        // 广告曝光回调
    }

    @Override
    public void onADClicked() {
        // 广告点击回调
    }

    @Override
    public void onADDismissed() {
        // 广告消失时的回调
    }
}
