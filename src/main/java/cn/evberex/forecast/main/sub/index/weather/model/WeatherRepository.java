/*
 * Loads weather for an address either from a per-address file cache or from three HTTP endpoints
 * (current conditions, air quality, multi-day forecast). The work runs in an asyncSupply supplier,
 * and its result goes to a consumer that reports to the caller's MarkSelectListener.
 * getCachedWeather stores a valid cache hit in cachedEntity, and getWeather falls back to that
 * entity when its network load yields nothing, so calling getCachedWeather first is what makes
 * that fallback available. getWeather alone writes the cache, under the same key that
 * getCachedWeather reads.
 */
package cn.evberex.forecast.main.sub.index.weather.model;

import androidx.annotation.NonNull;

import cn.evberex.forecast.base.WeatherApp;
import cn.evberex.forecast.base.constant.ApiUrls;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.base.model.MultiDayForecastResponse;
import cn.evberex.forecast.base.model.RealWeatherResponse;
import cn.evberex.forecast.base.model.WeatherData;
import cn.evberex.forecast.base.model.WeatherEntity;
import cn.evberex.forecast.base.model.air.AirQualityResponse;
import cn.evberex.forecast.base.statistics.PageStatistics;
import cn.evberex.forecast.util.DateTimeUtils;

import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.util.FileUtils;
import com.dalnotra.easyuse.util.LogUtils;

import java.io.File;

public class WeatherRepository extends BaseModel implements ApiUrls {
    public final File cacheDir;
    /**
     * Prefix joined with address.getUniqueKey(), giving each address its own cache entry for both
     * readCache and writeCache.
     */
    public final static String CACHE_KEY = "wfm_cache";

    /**
     * Coordinates fill the %s slots through their default string form, e.g. 116.397128 stays
     * 116.397128 rather than being rounded.
     */
    public final static String NOW_URL = "http://api.weather-service.example:8987/weather/api/v2/now?lon=%s&lat=%s";
    public final static String AIR_QUALITY_URL2 = "http://api.weather-service.example:8987/weather/api/v1/airquality?lon=%s&lat=%s";
    public final static String FORECAST_URL2 = "http://api.weather-service.example:8987/weather/api/v1/forecast?lon=%s&lat=%s&date=%s";
    /**
     * Last good cache hit; set only by getCachedWeather and read as getWeather's fallback. It is
     * not updated by fresh network results.
     */
    public WeatherEntity cachedEntity = null;

    public WeatherRepository(@NonNull File cacheDir) {
        this.cacheDir = cacheDir;
        // Created up front so later reads and writes of cache files have a directory.
        FileUtils.ensureDir(this.cacheDir);
    }

    /**
     * 加载缓存天气数据
     */
    public void getCachedWeather(@NonNull IndexAddress address, @NonNull MarkSelectListener<WeatherEntity> listener) {
        asyncSupply(new BasePresenter.Supplier<WeatherEntity>() {
            @Override
            public WeatherEntity get() {
                WeatherEntity entity = null;
                try {
                    // 从缓存加载数据
                    entity = (WeatherEntity) readCache(cacheDir, CACHE_KEY + address.getUniqueKey());
                } catch (Exception e) {
                    // A missing or unreadable cache is logged and treated as null, which the
                    // consumer reports as a miss.
                    LogUtils.logException(e);
                }
                return entity;
            }

        }, new BasePresenter.Consumer<WeatherEntity>() {
            @Override
            public void accept(WeatherEntity entity) {
                // Only an entity with status 0 counts as a hit; anything else, including null,
                // calls onDeselect with mark -1 and no data.
                if (entity != null && entity.status == 0) {
                    cachedEntity = entity;
                    listener.onSelect(0, entity);
                } else {
                    listener.onDeselect(-1, null);
                }
            }
        });
    }

    /**
     * 获取实时天气数据
     */
    public void getRealWeather(@NonNull IndexAddress address, @NonNull MarkSelectListener<RealWeatherResponse> listener) {
        asyncSupply(new BasePresenter.Supplier<RealWeatherResponse>() {
            @Override
            public RealWeatherResponse get() {
                // 获取实时天气
                String url = String.format(NOW_URL, address.longitude, address.latitude);
                try {
                    // A null reply or any non-zero code is reported as an API failure and turned
                    // into null, the same as an exception.
                    RealWeatherResponse resp = fetchJson(url, RealWeatherResponse.class);
                    if (resp == null || resp.code != 0) {
                        PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
                        return null;
                    }
                    PageStatistics.reportApiSuccess(WeatherApp.getInstance(), url);
                    return resp;
                } catch (Exception e) {
                    LogUtils.logException(e);
                    return null;
                }
            }
        }, new BasePresenter.Consumer<RealWeatherResponse>() {
            @Override
            public void accept(RealWeatherResponse entity) {
                // Unlike getWeather, this path has no cache fallback; a null result gives mark -1
                // with the failure message.
                if (entity != null) {
                    listener.onSelect(0, entity);
                } else {
                    listener.onDeselect(-1, "网络加载失败");
                }
            }
        });
    }

    /**
     * Builds a WeatherEntity from up to three sequential requests; writeToCache decides whether a
     * built entity is saved.
     */
    public void getWeather(@NonNull final IndexAddress address, final boolean writeToCache, @NonNull MarkSelectListener<WeatherEntity> listener) {
        // 后台加载天气状态
        asyncSupply(new BasePresenter.Supplier<WeatherEntity>() {
            @Override
            public WeatherEntity get() {

                // 获取实时天气
                String url = String.format(NOW_URL, address.longitude, address.latitude);
                try {
                    RealWeatherResponse resp = fetchJson(url, RealWeatherResponse.class);
                    WeatherEntity weatherEntity = null;
                    // If current conditions fail, no entity is built and the other two requests
                    // are skipped, so null reaches the consumer.
                    if (resp == null || resp.code != 0) {
                        PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
                    } else {
                        PageStatistics.reportApiSuccess(WeatherApp.getInstance(), url);
                        weatherEntity = new WeatherEntity();
                        weatherEntity.realWeatherResponse = resp;
                        // Status 0 is what getCachedWeather later requires to accept this entity
                        // from the cache.
                        weatherEntity.status = 0;
                        weatherEntity.success = true;
                        weatherEntity.data = new WeatherData();
                        weatherEntity.data.shidu = resp.hum;
                        weatherEntity.data.wendu = resp.tmp;
                        weatherEntity.data.type = resp.condTxt;
                        weatherEntity.voice = resp.voice;
                        weatherEntity.hints = resp.hints;
                        // 获取实时空气质量
                        String airUrl = String.format(AIR_QUALITY_URL2, address.longitude, address.latitude);
                        AirQualityResponse airResp = fetchJson(airUrl, AirQualityResponse.class);
                        // Air-quality and forecast failures are only reported; the entity is still
                        // returned with those fields left unset.
                        if (airResp == null || airResp.code != 0) {
                            PageStatistics.reportApiFail(WeatherApp.getInstance(), airUrl);
                        } else {
                            PageStatistics.reportApiSuccess(WeatherApp.getInstance(), airUrl);
                            weatherEntity.data.airResp = airResp;
                        }
                        // 获取多天预报
                        String date = DateTimeUtils.getTodayString();
                        // The forecast request also carries today's date from
                        // DateTimeUtils.getTodayString().
                        String forecastUrl = String.format(FORECAST_URL2, address.longitude, address.latitude, date);
                        MultiDayForecastResponse forecastResp = fetchJson(forecastUrl, MultiDayForecastResponse.class);
                        if (forecastResp == null || forecastResp.code != 0) {
                            PageStatistics.reportApiFail(WeatherApp.getInstance(), forecastUrl);
                        } else {
                            PageStatistics.reportApiSuccess(WeatherApp.getInstance(), forecastUrl);
                            weatherEntity.data.forecast = forecastResp.dailyForecast;
                        }
                        // The cache can thus hold an entity missing air quality or forecast; an
                        // exception in either later fetch or in the write skips this and returns
                        // null.
                        if (writeToCache) {
                            writeCache(cacheDir, weatherEntity, CACHE_KEY + address.getUniqueKey());
                        }
                    }
                    return weatherEntity;
                } catch (Exception e) {
                    LogUtils.logException(e);
                    return null;
                }
            }
        }, new BasePresenter.Consumer<WeatherEntity>() {
            @Override
            public void accept(WeatherEntity entity) {
                // Fresh data wins; otherwise the entity from an earlier getCachedWeather call is
                // delivered with mark 0, so the mark alone does not tell it apart from fresh data.
                if (entity != null && entity.data != null) {
                    listener.onSelect(0, entity);
                } else if (cachedEntity != null && cachedEntity.data != null) {
                    listener.onSelect(0, cachedEntity);
                } else {
                    // Only when neither exists does the caller get mark -1 with the failure
                    // message.
                    listener.onDeselect(-1, "网络加载失败");
                }
            }
        });
    }
}
