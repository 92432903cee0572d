/*
 * Maps an air-quality response onto public fields through fastjson. Every reading arrives as a
 * string, and the JSON key pub_time fills pubTime.
 */
package cn.evberex.forecast.base.model.air;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;

public class AirQualityResponse implements BuiEntity {
    public int code;
    public String pm25;
    @JSONField(name = "pub_time")
    public String pubTime;
    public String co;
    public String qlty;
    public String main;
    public String no2;
    public String so2;
    public String pm10;
    public String o3;
    public String aqi;
}
