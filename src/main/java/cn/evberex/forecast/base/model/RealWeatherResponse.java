/*
 * Current-weather entity; the ForecastItem constructor maps one day's fields onto it and leaves
 * code and hints unset.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.List;

/**
 * The weather now; also one day of the detail screen, made from a ForecastItem.
 */
public class RealWeatherResponse implements BuiEntity {
    public int code;
    public String date;
    public String condTxt;
    public String tmp;
    public String hum;
    public String pres;
    public String windDir;
    public String windSc;
    public String sunrise;
    public String sunset;
    public String voice;
    public List<WeatherEntity.Hint> hints;

    public RealWeatherResponse() {
    }

    public RealWeatherResponse(ForecastItem item) {
        date = item.ymd;
        condTxt = item.type;
        // Builds a low~high range from the parsed numbers, e.g. low "低温 -3℃" and high "高温 28℃"
        // give "-3~28"; a missing value becomes 0.
        tmp = item.getPureLowTemperature() + "~" + item.getPureHighTemperature();
        hum = item.hum;
        pres = item.pres;
        windDir = item.fx;
        windSc = item.fl;
        sunrise = item.sunrise;
        sunset = item.sunset;
        voice = item.notice;
    }

    /**
     * Joins condition and tmp, so an object built from a forecast day reads like "晴 -3~28℃"; null
     * fields print as "null".
     */
    public String getWeatherBrief() {
        return condTxt + " " + tmp + "℃";
    }
}
