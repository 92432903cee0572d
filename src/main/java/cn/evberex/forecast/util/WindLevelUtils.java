/*
 * Converts a wind-scale number, or a range such as "3-4", into a wind name by taking the first
 * number and switching on 0 through 11.
 */
package cn.evberex.forecast.util;

import com.dalnotra.easyuse.util.ConvertUtils;

/**
 * 风级转换的工具类
 */

public class WindLevelUtils {
    /**
     * 将风级转为文字显示
     *
     * @param windScaleStr 风级数字
     */
    public static String getWindLevelName(String windScaleStr) {
        String windSpeedName = "";
        // Prefixing "" turns a null argument into the string "null", so split runs on a real
        // string.
        windScaleStr = "" + windScaleStr;
        // 风级范围只取第一个数字
        windScaleStr = windScaleStr.split("-")[0];
        // For "3-4" only "3" is converted, which gives 微风.
        switch (ConvertUtils.toInt((Object) windScaleStr)) {
            case 0:
                windSpeedName = "无风";
                break;
            case 1:
                windSpeedName = "软风";
                break;
            case 2:
                windSpeedName = "轻风";
                break;
            case 3:
                windSpeedName = "微风";
                break;
            case 4:
                windSpeedName = "和风";
                break;
            case 5:
                windSpeedName = "清风";
                break;
            case 6:
                windSpeedName = "强风";
                break;
            case 7:
                windSpeedName = "疾风";
                break;
            case 8:
                windSpeedName = "大风";
                break;
            case 9:
                windSpeedName = "烈风";
                break;
            case 10:
                windSpeedName = "狂风";
                break;
            case 11:
                windSpeedName = "暴风";
                break;
            // Any other converted value, 12 and above or negative, lands here as 强台风.
            default:
                windSpeedName = "强台风";
        }
        return windSpeedName;
    }
}
