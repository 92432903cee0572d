/*
 * Hands out an ad provider per ad code through one lazily created shared instance; ads come from
 * AdRegistry only when MarketUtils reports the app market, and every other channel gets the empty
 * provider.
 */
package cn.evberex.forecast.diff;

import android.app.Application;

import com.dalnotra.easyuse.base.ad.AdChannel;
import com.dalnotra.easyuse.base.ad.AdRegistry;
import com.dalnotra.easyuse.base.ad.base.AdProvider;
import com.dalnotra.easyuse.util.MarketUtils;

public class AdManager2 {

    public static class SingletonHolder {
        public static final AdManager2 INSTANCE = new AdManager2();
    }

    public AdManager2() {
    }

    public static AdManager2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Application application) {

    }

    public AdProvider loadAd(@AdChannel String adCode) {
        if (MarketUtils.isAppMarket()) {
            return AdRegistry.get(adCode);
        } else {
            return AdProvider.EMPTY;
        }
    }
}
