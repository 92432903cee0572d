package cn.evberex.forecast.base;

import cn.evberex.forecast.BuildConfig;
import cn.evberex.forecast.base.route.AppRouteHandler;
import cn.evberex.forecast.util.SpeechFactory;

import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.base.ad.AdChannel;
import com.dalnotra.easyuse.base.ad.AdRegistry;
import com.dalnotra.easyuse.base.ad.base.AdType;
import com.dalnotra.easyuse.base.ad.gdt.GdtAdProvider;
import com.dalnotra.easyuse.crash.CrashStore;
import com.dalnotra.easyuse.util.DebugFlags;
import com.dalnotra.easyuse.route.Router;

/**
 * The application: BuiApplication records the context and runs the start-up hooks.
 */
public class WeatherApp extends BuiApplication {

    @Override
    public void onPreInit() {
        super.onPreInit();
        // debug builds show the dev row; the "online" flavor is the verbose one (no ad rows)
        DebugFlags.setFlags(BuildConfig.DEBUG, "online".equals(BuildConfig.FLAVOR));
        SpeechFactory.createSpeechUtility(this);
        AdRegistry.register(AdChannel.GDT_CHANNEL, new GdtAdProvider(AdType.GDT));
        AdRegistry.initAll(this);
        // uncaught exceptions go to the crash list (InnerCrashActivity)
        CrashStore.getInstance().install();
        // http(s) links open in the app's own web page (with sharing) before the library's browser
        Router.getInstance().addHandlerFirst(new AppRouteHandler());
    }
}
