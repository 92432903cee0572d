/*
 * Application start-up: onCreate always records the context and registers the activity stack
 * tracker, but it hands over to BuiApplication's start-up only once the app has been entered
 * before. onPreInit then brings up statistics, AppUpdater.initBugly, speech, the ad providers, the
 * crash store and the app's route handler. Order matters where one step feeds another: the GDT
 * provider is registered before AdRegistry.initAll, and AdManager2 starts after both.
 */
package cn.evberex.forecast.base;

import cn.evberex.forecast.BuildConfig;
import cn.evberex.forecast.base.route.AppRouteHandler;
import cn.evberex.forecast.base.util.ActivityStackTracker;
import cn.evberex.forecast.diff.AdManager2;
import cn.evberex.forecast.util.SpeechFactory;

import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.base.ad.AdChannel;
import com.dalnotra.easyuse.base.ad.AdRegistry;
import com.dalnotra.easyuse.base.ad.base.AdType;
import com.dalnotra.easyuse.base.ad.gdt.GdtAdProvider;
import com.dalnotra.easyuse.config.PropertiesConfig;
import com.dalnotra.easyuse.crash.CrashStore;
import com.dalnotra.easyuse.statistics.Statistics;
import com.dalnotra.easyuse.statistics.config.StatisticsConfig;
import com.dalnotra.easyuse.update.AppUpdater;
import com.dalnotra.easyuse.util.AppUtils;
import com.dalnotra.easyuse.util.DebugFlags;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.route.Router;

/**
 * The application: BuiApplication records the context and runs the start-up hooks.
 */
public class WeatherApp extends BuiApplication {

    /**
     * On the first run the SDKs start only after privacy consent: SplashActivity calls init then.
     */
    @Override
    public void onCreate() {
        // Set before the first-run check, so the app context exists even when the start-up hooks
        // are deferred.
        setAppContext(this);
        // Registered on every launch, the first run included, so activities are tracked from the
        // first screen on.
        registerActivityLifecycleCallbacks(new ActivityStackTracker());
        if (!AppUtils.isFirstEnter()) {
            super.onCreate();
        }
    }

    @Override
    public void onPreInit() {
        super.onPreInit();
        // debug builds show the dev row; the "online" flavor is the verbose one (no ad rows)
        DebugFlags.setFlags(BuildConfig.DEBUG, "online".equals(BuildConfig.FLAVOR));
        PropertiesConfig config = PropertiesConfig.getInstance();
        // getChannel() may return null; the statistics config then falls back to "app", while
        // initBugly gets the raw value, null included.
        String channel = MarketUtils.getChannel();
        // Both keys are read from PropertiesConfig with an empty default, so a missing property
        // reaches the SDK as an empty string instead of failing here.
        Statistics.initialize(this, new StatisticsConfig.Builder()
                .setAppKey(config.getProperty("umeng_app_key", ""))
                .setChannel(channel == null ? "app" : channel)
                .setVersion(BuildConfig.VERSION_NAME)
                .build());
        AppUpdater.initBugly(this, config.getProperty("bugly_app_id", ""), channel, BuildConfig.DEBUG);
        SpeechFactory.createSpeechUtility(this);
        // Registered before initAll is called, so the GDT provider is already in the registry when
        // initAll runs.
        AdRegistry.register(AdChannel.GDT_CHANNEL, new GdtAdProvider(AdType.GDT));
        AdRegistry.initAll(this);
        AdManager2.getInstance().init(this);
        // uncaught exceptions go to the crash list (InnerCrashActivity)
        CrashStore.getInstance().install();
        // http(s) links open in the app's own web page (with sharing) before the library's browser
        Router.getInstance().addHandlerFirst(new AppRouteHandler());
    }
}
