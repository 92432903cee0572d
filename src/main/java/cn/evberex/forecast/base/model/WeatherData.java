/*
 * Plain entity: shidu, wendu, type and pm25 strings, the air-quality answer, and the forecast days
 * as an array.
 */
package cn.evberex.forecast.base.model;

import cn.evberex.forecast.base.model.air.AirQualityResponse;

import com.dalnotra.easyuse.base.mark.BuiEntity;

public class WeatherData implements BuiEntity {
    public String shidu;
    public String wendu;
    public String type;
    public String pm25;
    public AirQualityResponse airResp;
    public ForecastItem[] forecast;
}
