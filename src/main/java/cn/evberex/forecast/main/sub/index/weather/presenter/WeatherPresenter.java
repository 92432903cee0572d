/*
 * Drives the weather screen: it asks a WeatherRepository, rooted at the view context's cache
 * directory, for weather at the view's address and pushes the result into the WeatherView. refresh
 * may first request the cached copy and then always requests the regular load. Both callbacks send
 * usable entities through renderWeather, which also keeps the real-time response for
 * getRealWeather. Each callback checks view.isAdded first, so results that arrive after the view
 * is gone are dropped.
 */
package cn.evberex.forecast.main.sub.index.weather.presenter;

import androidx.annotation.NonNull;

import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.base.model.RealWeatherResponse;
import cn.evberex.forecast.base.model.WeatherEntity;
import cn.evberex.forecast.base.model.air.AirLevelInfo;
import cn.evberex.forecast.main.sub.index.weather.model.WeatherRepository;
import cn.evberex.forecast.main.sub.index.weather.view.WeatherView;
import cn.evberex.forecast.util.AirLevelLookup;
import cn.evberex.forecast.util.DateTimeUtils;
import cn.evberex.forecast.util.WeatherIconUtils;

import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.util.ConvertUtils;

public class WeatherPresenter extends BasePresenter {

    /**
     * Written only by renderWeather, and only for entities with non-null data; it becomes null
     * again if such an entity has no real-time response.
     */
    public RealWeatherResponse realWeather;
    /**
     * 首次加载时先读取缓存
     */
    public static boolean firstLoad = true;
    public final WeatherView view;
    public final WeatherRepository model;

    public WeatherPresenter(WeatherView view) {
        this.view = view;
        // The repository is bound to the context's cache directory, so the view must already have
        // a context when the presenter is built.
        model = new WeatherRepository(view.getContext().getCacheDir());
    }

    public RealWeatherResponse getRealWeather() {
        return realWeather;
    }

    public void refresh(final boolean isNeedRefresh) {
        IndexAddress indexAddress = view.getIndexAddress();

        // The flag is static and shared by every instance, so only the first refresh in the
        // process issues the cached read, and it does so before the regular load request.
        if (firstLoad) {
            firstLoad = false;
            loadWeather(indexAddress);
        }

        loadWeatherData(isNeedRefresh, indexAddress);
    }

    /**
     * 读取天气数据缓存
     */
    private void loadWeather(IndexAddress indexAddress) {
        model.getCachedWeather(indexAddress, new MarkSelectListener<WeatherEntity>() {
            @Override
            public void onSelect(int mark, WeatherEntity entity) {
                if (!view.isAdded()) return;
                // A cached entry that is missing, unsuccessful or without data is ignored
                // silently: no error is shown and the view is left as it was.
                if (entity == null || !entity.success || entity.data == null) return;
                renderWeather(entity);
            }

            @Override
            public void onDeselect(int mark, Object msg) {

            }
        });
    }

    /**
     * 加载天气数据
     */
    private void loadWeatherData(final boolean isNeedRefresh, IndexAddress indexAddress) {
        model.getWeather(indexAddress, isNeedRefresh, new MarkSelectListener<WeatherEntity>() {
            @Override
            public void onSelect(int mark, WeatherEntity weatherEntity) {
                if (!view.isAdded()) return;
                view.hideLoading();
                if (!weatherEntity.success) {
                    view.showError(weatherEntity.message);
                    return;
                }
                renderWeather(weatherEntity);
            }

            @Override
            public void onDeselect(int mark, Object msg) {
                if (!view.isAdded()) return;
                view.hideLoading();
                // Failures are shown only for an explicit refresh; a quiet load just hides the
                // loading indicator.
                if (!isNeedRefresh) return;
                view.showError((String) msg);
            }
        });
    }

    private void renderWeather(@NonNull WeatherEntity entity) {
        // The success path of loadWeatherData does not check data itself, so this guard is what
        // keeps an empty entity from reaching the view.
        if (entity.data == null) return;

        realWeather = entity.realWeatherResponse;
        view.setLoading(false);
        view.showTemperature(entity.data.wendu);
        view.showType(entity.data.type);
        view.showWeatherIcon(WeatherIconUtils.getWeatherIcon(entity.data.type, DateTimeUtils.isNight()));
        if (entity.data.airResp != null) {
            // The aqi string is parsed to an integer and mapped to a level object, and the
            // entity's pm25 and shidu readings are copied onto it before display.
            AirLevelInfo airLevelInfo = AirLevelLookup.buildAirQuality(ConvertUtils.parseInteger(entity.data.airResp.aqi));
            airLevelInfo.pm25 = entity.data.pm25;
            airLevelInfo.humidity = entity.data.shidu;
            view.showAirQuality(airLevelInfo, entity.data.airResp);
        }

        // Today and tomorrow come from indexes 0 and 1, so at least two entries are needed; with a
        // one-entry forecast none of the three forecast views is updated.
        if (entity.data.forecast != null && entity.data.forecast.length >= 2) {
            view.showToday(entity.data.forecast[0]);
            view.showTomorrow(entity.data.forecast[1]);
            view.showForecastList(entity.data.forecast);
        }
        view.showVoice(entity.voice);

        view.showHints(entity.hints);

        if (entity.realWeatherResponse != null) {
            view.showRealWeather(entity.realWeatherResponse);
        }
    }
}
