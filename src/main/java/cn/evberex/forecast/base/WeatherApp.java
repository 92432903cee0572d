package cn.evberex.forecast.base;

import com.dalnotra.easyuse.app.BuiApplication;
import com.dalnotra.easyuse.crash.CrashStore;

/**
 * The application: BuiApplication records the context and runs the start-up hooks.
 */
public class WeatherApp extends BuiApplication {

    @Override
    public void onPreInit() {
        // uncaught exceptions go to the crash list (InnerCrashActivity)
        CrashStore.getInstance().install();
    }
}
