/*
 * Fallback AdProvider that shows no ads: SDK setup does nothing, the config always reports
 * AdType.NONE, and every create method returns the shared AdDisposable.EMPTY whatever activity, ad
 * id or listener it is given.
 */
package com.dalnotra.easyuse.base.ad.impl;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.base.ad.base.AdListener;
import com.dalnotra.easyuse.base.ad.base.AdProvider;
import com.dalnotra.easyuse.base.ad.base.AdType;

/**
 * 兜底空实现
 */
public class EmptyAdProvider implements AdProvider {

    /**
     * Nothing to set up, so calling it any number of times has no effect.
     */
    @Override
    public void initSdk(Context context) {

    }

    @Override
    public AdType getConfig(Context context) {
        // Always NONE, whatever context is passed.
        return AdType.NONE;
    }

    @Override
    public AdDisposable createSplash(@NonNull Activity activity, @Nullable String adId, @Nullable AdListener adListener) {
        // The listener is never called here, so a caller waiting for onADDismissed or onFailure
        // gets no callback from this provider.
        return AdDisposable.EMPTY;
    }

    @Override
    public AdDisposable createBanner(@NonNull Activity activity, @Nullable String adId, @Nullable AdListener adListener) {
        return AdDisposable.EMPTY;
    }

    @Override
    public AdDisposable createInterstitial(@NonNull Activity activity, @Nullable String adId, @Nullable AdListener adListener) {
        return AdDisposable.EMPTY;
    }

    @Override
    public AdDisposable createRewardVideo(@NonNull Activity activity, @Nullable String adId, @Nullable AdListener adListener) {
        return AdDisposable.EMPTY;
    }

    @Override
    public AdDisposable createNative(@NonNull Activity activity, @Nullable String adId, @Nullable AdListener adListener) {
        return AdDisposable.EMPTY;
    }

}
