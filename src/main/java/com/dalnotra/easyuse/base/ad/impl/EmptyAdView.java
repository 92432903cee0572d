/*
 * AdDisposable that draws nothing and only logs under the AppAdTag tag when shown or destroyed.
 */
package com.dalnotra.easyuse.base.ad.impl;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.util.LogUtils;

public class EmptyAdView implements AdDisposable {

    @Override
    public AdDisposable show(@Nullable ViewGroup container) {
        LogUtils.log("AppAdTag", "EmptyAd#show");
        // Returns itself so show can be chained, and leaves the container untouched, even when it
        // is null.
        return this;
    }

    @Override
    public void destroy() {
        LogUtils.log("AppAdTag", "EmptyAd#destroy");
    }
}
