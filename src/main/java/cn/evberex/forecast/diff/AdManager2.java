package cn.evberex.forecast.diff;

import android.app.Application;

import com.dalnotra.easyuse.base.ad.AdCode;
import com.dalnotra.easyuse.base.ad.AdManager;
import com.dalnotra.easyuse.base.ad.base.AdProvider;
import com.dalnotra.easyuse.util.MarketUtils;

/**
 * Ad entry point that serves real ads only on the app market channel.
 */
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

    /**
     * Other channels get AdProvider.EMPTY rather than null, so callers need no null check.
     */
    public AdProvider loadAd(@AdCode String adCode) {
        if (MarketUtils.isAppMarket()) {
            return AdManager.loadAd(adCode);
        } else {
            return AdProvider.EMPTY;
        }
    }
}
