/*
 * Entry point for one ad network: initSdk prepares the SDK, getConfig exposes its AdType, and each
 * create method builds an ad handle bound to an activity. EMPTY is what AdRegistry.get returns for
 * a channel nobody registered.
 */
package com.dalnotra.easyuse.base.ad.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.impl.EmptyAdProvider;

public interface AdProvider {
    AdProvider EMPTY = new EmptyAdProvider();

    void initSdk(Context context);

    AdType getConfig(Context context);

    /**
     * A null or empty placementId lets the implementation choose its default id, as GdtAdProvider
     * does through defaultIfEmpty.
     */
    AdDisposable createBanner(@NonNull Activity activity, @Nullable String placementId, @Nullable AdListener listener);

    AdDisposable createSplash(@NonNull Activity activity, @Nullable String placementId, @Nullable AdListener listener);

    AdDisposable createInterstitial(@NonNull Activity activity, @Nullable String placementId, @Nullable AdListener listener);

    AdDisposable createRewardVideo(@NonNull Activity activity, @Nullable String placementId, @Nullable AdListener listener);

    AdDisposable createNative(@NonNull Activity activity, @Nullable String placementId, @Nullable AdListener listener);
}
