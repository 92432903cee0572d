/*
 * Callbacks the weather presenter uses to push one weather snapshot into the screen piece by
 * piece, from temperature and icon to air quality, forecasts, voice text, hints and real-time
 * data.
 */
package cn.evberex.forecast.main.sub.index.weather.view;

import androidx.annotation.NonNull;

import cn.evberex.forecast.base.model.ForecastItem;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.base.model.RealWeatherResponse;
import cn.evberex.forecast.base.model.WeatherEntity;
import cn.evberex.forecast.base.model.air.AirLevelInfo;
import cn.evberex.forecast.base.model.air.AirQualityResponse;

import com.dalnotra.easyuse.base.BaseView;

import java.util.List;

public interface WeatherView extends BaseView {

    void showToday(ForecastItem entity);

    void showRealWeather(RealWeatherResponse entity);

    void showAirQuality(AirLevelInfo airLevelInfo, AirQualityResponse airQualityResponse);

    void showForecastList(ForecastItem[] forecast);

    void showWeatherIcon(int icon);

    void showTomorrow(ForecastItem entity);

    void showHints(List<WeatherEntity.Hint> hints);

    void setLoading(boolean loading);

    void showType(String type);

    void showVoice(String voice);

    void showTemperature(String wendu);

    boolean isAdded();

    /**
     * Must not return null; the presenter passes it straight to the repository for both the cached
     * and the regular load.
     */
    @NonNull
    IndexAddress getIndexAddress();
}
