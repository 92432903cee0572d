package cn.evberex.forecast.base;

import com.dalnotra.easyuse.app.BuiApplication;

/**
 * The application: BuiApplication records the context and runs the start-up hooks.
 */
public class WeatherApp extends BuiApplication {
}
