/*
 * Static helpers that place ads into given containers, all created through the "GDT" entry of
 * AdRegistry. Each banner method except showTuiBanner returns early unless this is an app-market
 * build or the "banner_ad_open" flag is on. showTuiBanner uses a FoxStreamerView when "tui_banner"
 * is on, and BannerAdListener falls back to showFallbackBanner if that view fails.
 */
package cn.evberex.forecast.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalnotra.easyuse.config.ConfigCenter;

import com.dalnotra.easyuse.base.ad.AdRegistry;
import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.base.ad.base.AdListener;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.bravavik.android.view.FoxStreamerView;
import com.bravavik.android.view.base.FoxSize;

public class AdHelper {

    public static final String TAG = "AdUtil";

    /**
     * Returns the ad without showing it; the caller must call show on the result, as
     * SplashActivity does with its ad container.
     */
    public static AdDisposable loadSplashAd(Activity activity, AdListener listener) {
        return AdRegistry.get("GDT").createSplash(activity, null, listener);
    }

    public static void showGdtBanner(Activity activity, ViewGroup container) {
        if (!MarketUtils.isAppMarket() &&
                !ConfigCenter.getInstance().getBoolean("banner_ad_open", false))
            return;
        AdRegistry.get("GDT")
                .createNative(activity, "YOUR_GDT_NATIVE_POS_ID", null)
                .show(container);
    }

    public static void showFallbackBanner(Activity activity, ViewGroup container) {
        if (!MarketUtils.isAppMarket() &&
                !ConfigCenter.getInstance().getBoolean("banner_ad_open", false))
            return;
        AdRegistry.get("GDT")
                .createBanner(activity, "YOUR_GDT_BANNER_POS_ID", null)
                .show(container);
    }

    public static void showTuiBanner(Activity activity, ViewGroup container) {
        // When "tui_banner" is on, the banner_ad_open and app-market checks are not applied to the
        // FoxStreamerView; they apply only through showFallbackBanner.
        if (ConfigCenter.getInstance().getBoolean("tui_banner", false)) {
            FoxStreamerView foxStreamerView = new FoxStreamerView(activity,
                    FoxSize.LANDER_TMBr);
            foxStreamerView.setAdListener(new BannerAdListener(activity, container));
            // The view is added to the container before loading, so its listener can reveal the
            // container once an ad arrives.
            container.addView(foxStreamerView);
            foxStreamerView.loadAd(370260);
        } else {
            showFallbackBanner(activity, container);
        }
    }

    public static void showSizedBanner(Activity activity, ViewGroup container) {
        if (!MarketUtils.isAppMarket() &&
                !ConfigCenter.getInstance().getBoolean("banner_ad_open", false))
            return;
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // A container not yet attached to a parent has no layout params, so default ones are
        // created here.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(layoutParams);
        }
        // The height is set on the params object the container already holds, fixing the banner at
        // 60dp converted to pixels.
        layoutParams.height = ScreenUtils.dp2px(activity, 60.0F);
        AdRegistry.get("GDT")
                .createBanner(activity, null, null)
                .show(container);
    }
}
