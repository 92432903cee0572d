/*
 * Maps an AQI number to a label and a pair of colours, and maps a humidity reading to one of three
 * words. Both methods use fixed thresholds checked in ascending order.
 */
package cn.evberex.forecast.util;

import android.content.res.Resources;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.model.air.AirLevelInfo;

import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.ConvertUtils;

public class AirLevelLookup {

    /**
     * The first upper bound that the value does not exceed selects the band: 50, 100, 150, 200,
     * 300, 500, 800, and anything higher. For example, 120 skips the first two bands and gets the
     * airLessPollution label and colours. Zero and negative values fall into the first band.
     */
    public static AirLevelInfo buildAirQuality(int aqiNum) {
        AirLevelInfo airQualityInfo = new AirLevelInfo(aqiNum);
        // Every band fills label, color and bgColor, so the returned object always has all three
        // set.
        Resources resources = AppContext2.getContext().getResources();
        if (aqiNum <= 50) {
            airQualityInfo.label = resources.getString(R.string.airGreat);
            airQualityInfo.color = resources.getColor(R.color.airGreat);
            airQualityInfo.bgColor = resources.getColor(R.color.airGreatBg);
        } else if (aqiNum <= 100) {
            airQualityInfo.label = resources.getString(R.string.airGood);
            airQualityInfo.color = AppContext2.getContext().getResources().getColor(R.color.airGood);
            airQualityInfo.bgColor = AppContext2.getContext().getResources().getColor(R.color.airGoodBg);
        } else if (aqiNum <= 150) {
            airQualityInfo.label = resources.getString(R.string.airLessPollution);
            airQualityInfo.color = AppContext2.getContext().getResources().getColor(R.color.airLessPollution);
            airQualityInfo.bgColor = AppContext2.getContext().getResources().getColor(R.color.airLessPollutionBg);
        } else if (aqiNum <= 200) {
            airQualityInfo.label = resources.getString(R.string.airMiddlePollution);
            airQualityInfo.color = AppContext2.getContext().getResources().getColor(R.color.airMiddlePollution);
            airQualityInfo.bgColor = AppContext2.getContext().getResources().getColor(R.color.airMiddlePollutionBg);
        } else if (aqiNum <= 300) {
            airQualityInfo.label = resources.getString(R.string.airHeavyPollution);
            airQualityInfo.color = AppContext2.getContext().getResources().getColor(R.color.airHeavyPollution);
            airQualityInfo.bgColor = AppContext2.getContext().getResources().getColor(R.color.airHeavyPollutionBg);
        } else if (aqiNum <= 500) {
            airQualityInfo.label = resources.getString(R.string.airHeavyPollution1);
            airQualityInfo.color = AppContext2.getContext().getResources().getColor(R.color.airHeavyPollution1);
            airQualityInfo.bgColor = AppContext2.getContext().getResources().getColor(R.color.airHeavyPollution1Bg);
        } else if (aqiNum <= 800) {
            airQualityInfo.label = resources.getString(R.string.airHeavyPollution2);
            airQualityInfo.color = AppContext2.getContext().getResources().getColor(R.color.airHeavyPollution2);
            airQualityInfo.bgColor = AppContext2.getContext().getResources().getColor(R.color.airHeavyPollution2Bg);
        } else {
            airQualityInfo.label = resources.getString(R.string.airHeavyPollution3);
            airQualityInfo.color = AppContext2.getContext().getResources().getColor(R.color.airHeavyPollution3);
            airQualityInfo.bgColor = AppContext2.getContext().getResources().getColor(R.color.airHeavyPollution3Bg);
        }
        return airQualityInfo;
    }

    /**
     * A value of 45 or less counts as dry and 55 or more as humid, leaving 46 to 54 at the
     * default. For example, "50" gives the default and "60" gives the humid text.
     */
    public static String getHumidityText(String hum) {
        // The string is converted with ConvertUtils.toInt, and the result is checked against the
        // thresholds below.
        int humInt = ConvertUtils.toInt((Object) hum);
        String humStr = "适宜";
        if (humInt <= 45) {
            humStr = "干燥";
        } else if (humInt >= 55) {
            humStr = "湿润";
        }
        return humStr;
    }

}
