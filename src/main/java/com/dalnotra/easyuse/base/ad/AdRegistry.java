/*
 * Keeps one ad provider per channel key in a static map. Providers are registered, then
 * initialized together through initAll, then fetched with get, which falls back to
 * AdProvider.EMPTY so callers never receive null.
 */
package com.dalnotra.easyuse.base.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.base.ad.base.AdProvider;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry {
    public static final Map<String, AdProvider> providers = new HashMap<>();

    /**
     * Registering an existing key replaces the provider stored earlier.
     */
    public static void register(String key, @NonNull AdProvider provider) {
        providers.put(key, provider);
    }

    /**
     * HashMap iteration gives no fixed order, so providers are initialized in an unspecified
     * sequence.
     */
    public static void initAll(Context context) {
        for (String key : providers.keySet()) {
            AdProvider provider = providers.get(key);
            if (provider != null) {
                provider.initSdk(context);
            }
        }
    }

    @NonNull
    public static AdProvider get(@AdChannel String channel) {
        AdProvider provider = providers.get(channel);
        if (provider == null) {
            return AdProvider.EMPTY;
        }
        return provider;
    }
}
