// Stand-in for the ad engine (an ad service, not rebuilt): the ad server's config list is not here, so it gives no config; it makes a platform's ads by the class names of the platform's AdClassMapping, starting the platform's manager first.
package com.pelnefen.game.base.be;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;

import com.dalnotra.easyuse.util.LogUtils;
import com.pelnefen.game.base.be.bean.AdClassMapping;
import com.pelnefen.game.base.be.bean.AdConfig;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

public class AdManager {

    public static final String TAG = "AdManager";

    /**
     * The ad classes of each platform in this build, by platform name ("default" is the
     * platform's own API ads).
     */
    public static final Map<String, AdClassMapping> CLASS_MAPPINGS = new HashMap<>();

    static {
        String juliang = "com.pelnefen.game.ad.juliang.";
        CLASS_MAPPINGS.put("juliang", mapping(juliang + "JuliangADManager", juliang + "JuliangBannerAD",
                juliang + "JuliangFeedAD", juliang + "JuliangSplashAD", juliang + "JuliangVideoAD"));
        String wannuosili = "com.pelnefen.game.ad.wannuosili.";
        CLASS_MAPPINGS.put("wannuosili", mapping(wannuosili + "WannuosiliADManager", null, null, null,
                wannuosili + "WannuosiliVideoAD"));
        CLASS_MAPPINGS.put("default", mapping(null, BannerAd.class.getName(), null, null, VideoAd2.class.getName()));
    }

    private static AdManager sInstance;

    public final Map<String, BaseADManager> managers = new HashMap<>();
    public final Map<String, IVideoAdListener> videoAdListeners = new HashMap<>();

    public static synchronized AdManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    private static AdClassMapping mapping(String manager, String banner, String feed, String splash, String video) {
        AdClassMapping mapping = new AdClassMapping();
        mapping.setManager(manager);
        mapping.setBanner(banner);
        mapping.setFeed(feed);
        mapping.setSplash(splash);
        mapping.setVideo(video);
        return mapping;
    }

    public AdConfig getNextInterstitialConfig(boolean loop) {
        return null;
    }

    public AdConfig getFeedAdConfig(boolean loop) {
        return null;
    }

    public AdConfig getBannerAdConfig(int width, int height) {
        return null;
    }

    public boolean isLastBannerAdConfig() {
        return true;
    }

    public void reset() {
    }

    public void resetBannerAdConfig() {
    }

    public void setBannerAdShown(boolean shown) {
    }

    public BaseAd createAd(Context context, AdConfig cfg, ViewGroup container, int orientation, IAdListener listener) {
        return createInterstitialAd(context, cfg, container, orientation, listener);
    }

    public BaseAd createInterstitialAd(Context context, AdConfig cfg, ViewGroup container, int orientation, IAdListener listener) {
        return make(AdClassMapping::getInterstitial, cfg == null ? null : cfg.getInterstitial_pos_id(), context, cfg, container, orientation, listener);
    }

    public BaseAd createBannerAd(Context context, AdConfig cfg, ViewGroup container, int orientation, IAdListener listener) {
        return make(AdClassMapping::getBanner, cfg == null ? null : cfg.getBanner_pos_id(), context, cfg, container, orientation, listener);
    }

    public BaseFeedAd createFeedAd(Context context, AdConfig cfg, ViewGroup container, int orientation, IAdListener listener) {
        return (BaseFeedAd) make(AdClassMapping::getFeed, cfg == null ? null : cfg.getFeed_pos_id(), context, cfg, container, orientation, listener);
    }

    public BaseAd createVideoAd(Context context, AdConfig cfg, ViewGroup container, int orientation, IAdListener listener) {
        return make(AdClassMapping::getVideo, videoPosId(cfg, orientation), context, cfg, container, orientation, listener);
    }

    public BaseVideoAd createTypeOneVideoAd(Context context, AdConfig cfg, ViewGroup container, int orientation, IVideoAdListener listener) {
        return (BaseVideoAd) createVideoAd(context, cfg, container, orientation, listener);
    }

    public BaseVideoAd createTypeTwoVideoAd(Context context, AdConfig cfg, ViewGroup container, int orientation, IVideoAdListener listener) {
        return (BaseVideoAd) createVideoAd(context, cfg, container, orientation, listener);
    }

    public void addVideoAdListener(String posId, IVideoAdListener listener) {
        videoAdListeners.put(posId, listener);
    }

    public IVideoAdListener getVideoAdListener(String posId) {
        return videoAdListeners.get(posId);
    }

    public void removeVideoAdListener(String posId) {
        videoAdListeners.remove(posId);
    }

    private static String videoPosId(AdConfig cfg, int orientation) {
        if (cfg == null) {
            return null;
        }
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? cfg.getVideo_horizontal_pos_id() : cfg.getVideo_pos_id();
    }

    /**
     * The ad of the class that kind names in cfg's platform mapping, made with the constructor
     * that takes the listener, given its position id and started; null when the platform has no
     * such class.
     */
    private BaseAd make(Function<AdClassMapping, String> kind, String posId, Context context, AdConfig cfg,
                        ViewGroup container, int orientation, IAdListener listener) {
        String platform = cfg == null || cfg.getPlatform() == null ? null : cfg.getPlatform().toLowerCase(Locale.ROOT);
        AdClassMapping mapping = platform == null ? null : CLASS_MAPPINGS.get(platform);
        String className = mapping == null ? null : kind.apply(mapping);
        if (className == null) {
            LogUtils.info(TAG, "no ad class of this kind for platform " + platform);
            return null;
        }
        try {
            if (mapping.getManager() != null && !managers.containsKey(platform)) {
                BaseADManager manager = (BaseADManager) Class.forName(mapping.getManager())
                        .getConstructor(Context.class, AdConfig.class).newInstance(context, cfg);
                manager.onInit();
                managers.put(platform, manager);
            }
            for (Constructor<?> constructor : Class.forName(className).getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 5 && (listener == null || types[4].isInstance(listener))) {
                    BaseAd ad = (BaseAd) constructor.newInstance(context, container, cfg, orientation, listener);
                    ad.mPosId = posId;
                    ad.onInit();
                    return ad;
                }
            }
        } catch (ReflectiveOperationException e) {
            LogUtils.error(TAG, e);
        }
        return null;
    }
}
