// Stand-in for the ad engine's ad cache (an ad service, not rebuilt): no ad was ever loaded, so none is cached.
package com.pelnefen.game.base.be.util;

import android.content.Context;

import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;

public class AdCache {

    public static MgcAdBean getCachedAd(Context context) {
        return null;
    }
}
