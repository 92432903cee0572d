/*
 * Static getters that each look up one gdt_ key through PropertiesConfig's shared instance on
 * every call. They pass an empty string as the default, so a missing key gives empty text rather
 * than null.
 */
package com.dalnotra.easyuse.base.ad.gdt;

import com.dalnotra.easyuse.config.PropertiesConfig;

/**
 * The GDT app id and default placement ids, read from assets/config.properties.
 */
public final class GdtConfig {

    /**
     * Callers should check for an empty id before they use it.
     */
    public static String appId() {
        return PropertiesConfig.getInstance().getProperty("gdt_app_id", "");
    }

    public static String bannerId() {
        return PropertiesConfig.getInstance().getProperty("gdt_banner_id", "");
    }

    public static String rewardVideoId() {
        return PropertiesConfig.getInstance().getProperty("gdt_reward_video_id", "");
    }

    public static String splashId() {
        return PropertiesConfig.getInstance().getProperty("gdt_splash_id", "");
    }

    public static String interstitialId() {
        return PropertiesConfig.getInstance().getProperty("gdt_interstitial_id", "");
    }

    public static String nativeId() {
        return PropertiesConfig.getInstance().getProperty("gdt_native_id", "");
    }
}
