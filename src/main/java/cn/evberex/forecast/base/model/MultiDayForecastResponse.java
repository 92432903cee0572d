/*
 * Plain entity: a code and the forecast days as an array of ForecastItem.
 */
package cn.evberex.forecast.base.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

public class MultiDayForecastResponse implements BuiEntity {
    public int code;
    public ForecastItem[] dailyForecast;
}
