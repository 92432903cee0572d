/*
 * Initializes the reward-ad SDK for one ad configuration. The constructor passes the context and
 * config to the base manager. onInit builds the SDK configuration from the config's app id, the
 * application context and the host's multi-process flag, then calls the SDK's initialize.
 */
package com.pelnefen.game.ad.wannuosili;

import android.content.Context;

import androidx.annotation.Keep;

import com.pelnefen.game.base.be.BaseADManager;
import com.pelnefen.game.base.be.LetoAd;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.wannuosili.sdk.WNAdConfig;
import com.wannuosili.sdk.WNAdSdk;

@Keep
public class WannuosiliADManager extends BaseADManager {
    public static final String TAG = "WannuosiliADManager";
    public static final String version = "6.1.8";
    public static boolean sInit = false;

    public WannuosiliADManager(Context ctx, AdConfig adConfig) {
        super(ctx, adConfig);
    }

    @Override
    public void onInit() {
        // Any Throwable from building the config or from initializing, errors included, is printed
        // and swallowed, so the caller gets no failure signal.
        try {
            WNAdSdk.initialize(new WNAdConfig.Builder()
                    .setAppId(mAdConfig.app_id)
                    .setDebug(false)
                    .setContext(mContext.getApplicationContext())
                    .supportMultiProcess(LetoAd.isSupportMultiProcess())
                    .build());
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
