/*
 * Shared provider base that stores a fixed AdType, which getConfig returns whatever context it is
 * given.
 */
package com.dalnotra.easyuse.base.ad.base;

import android.content.Context;
import android.text.TextUtils;

public abstract class AdProviderBase implements AdProvider {
    public final AdType config;

    public AdProviderBase(AdType config) {
        this.config = config;
    }

    @Override
    public AdType getConfig(Context context) {
        return config;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so defaultIfEmpty(null, "b") and
     * defaultIfEmpty("", "b") both give "b", while defaultIfEmpty("a", "b") gives "a".
     */
    public String defaultIfEmpty(String placementId, String defaultId) {
        if (TextUtils.isEmpty(placementId)) {
            return defaultId;
        }
        return placementId;
    }
}
