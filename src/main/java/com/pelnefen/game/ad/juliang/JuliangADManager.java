/*
 * Ad-platform manager for this integration that only hands the context and config to
 * BaseADManager; onInit is empty, so constructing it performs no setup of its own.
 */
package com.pelnefen.game.ad.juliang;

import android.content.Context;

import androidx.annotation.Keep;

import com.pelnefen.game.base.be.BaseADManager;
import com.pelnefen.game.base.be.bean.AdConfig;

@Keep
public class JuliangADManager extends BaseADManager {

    public static final String TAG = "JuliangADManager";
    public static final String version = "6.1.8";

    public static boolean sInit;

    public JuliangADManager(Context context, AdConfig cfg) {
        super(context, cfg);
    }

    @Override
    public void onInit() {
    }
}
