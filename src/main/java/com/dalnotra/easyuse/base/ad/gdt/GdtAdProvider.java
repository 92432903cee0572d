/*
 * Provider for the com.qq.e ad SDK. initSdk configures the SDK with GdtConfig's app id, and each
 * create method wraps one SDK ad type in its matching Gdt*Ad class. A missing placement id is
 * replaced by the matching GdtConfig default via defaultIfEmpty. Each wrapper builds its SDK
 * object in its constructor, and the native, reward video and splash wrappers also start loading
 * there, so creating one of them already issues a request.
 */
package com.dalnotra.easyuse.base.ad.gdt;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.base.ad.base.AdListener;
import com.dalnotra.easyuse.base.ad.base.AdProvider;
import com.dalnotra.easyuse.base.ad.base.AdProviderBase;
import com.dalnotra.easyuse.base.ad.base.AdType;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.MarketUtils;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class GdtAdProvider extends AdProviderBase implements AdProvider {

    public GdtAdProvider(AdType config) {
        super(config);
    }

    @Override
    public AdDisposable createBanner(@NonNull Activity activity, @Nullable String placementId, @Nullable AdListener listener) {
        // Banner loading starts only once show is called with a container.
        return new GdtBannerAd(activity, defaultIfEmpty(placementId, GdtConfig.bannerId()), listener);
    }

    @Override
    public void initSdk(Context context) {
        // Registers the app id first. The GlobalSetting calls then set privacy consent to true,
        // enable the mediation tool only when LogUtils.isDebug reports true, and tag requests with
        // the market channel id.
        GDTADManager.getInstance().initWith(context, GdtConfig.appId());
        GlobalSetting.setAgreePrivacyStrategy(true);
        GlobalSetting.setEnableMediationTool(LogUtils.isDebug());
        GlobalSetting.setChannel(MarketUtils.getChannelId());
    }

    @Override
    public AdDisposable createRewardVideo(@NonNull Activity activity, @Nullable String placementId, @Nullable AdListener listener) {
        // The reward video starts loading here but is not shown until show is called.
        return new GdtRewardVideoAd(activity, defaultIfEmpty(placementId, GdtConfig.rewardVideoId()), listener);
    }

    @Override
    public AdDisposable createSplash(@NonNull Activity activity, @Nullable String placementId, @Nullable AdListener listener) {
        return new GdtSplashAd(activity, defaultIfEmpty(placementId, GdtConfig.splashId()), listener);
    }

    @Override
    public AdDisposable createInterstitial(@NonNull Activity activity, @Nullable String placementId, @Nullable AdListener listener) {
        return new GdtInterstitialAd(activity, defaultIfEmpty(placementId, GdtConfig.interstitialId()), listener);
    }

    @Override
    public AdDisposable createNative(@NonNull Activity activity, @Nullable String placementId, @Nullable AdListener listener) {
        return new GdtNativeAd(activity, defaultIfEmpty(placementId, GdtConfig.nativeId()), listener);
    }
}
