package cn.evberex.forecast.base;

import cn.evberex.forecast.base.route.AppRouteHandler;
import cn.evberex.forecast.util.SpeechFactory;

import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.crash.CrashStore;
import com.dalnotra.easyuse.route.Router;

/**
 * The application: BuiApplication records the context and runs the start-up hooks.
 */
public class WeatherApp extends BuiApplication {

    @Override
    public void onPreInit() {
        super.onPreInit();
        SpeechFactory.createSpeechUtility(this);
        // uncaught exceptions go to the crash list (InnerCrashActivity)
        CrashStore.getInstance().install();
        // http(s) links open in the app's own web page (with sharing) before the library's browser
        Router.getInstance().addHandlerFirst(new AppRouteHandler());
    }
}
