/*
 * Entity of one forecast day whose fields all arrive as text; the temperature getters pull the
 * first signed integer out of high and low, and the date getters compare or reformat ymd through
 * DateTimeUtils.
 */
package cn.evberex.forecast.base.model;

import cn.evberex.forecast.util.DateTimeUtils;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One forecast day; high and low come as text such as "高温 28℃" and "低温 -3℃".
 */
public class ForecastItem implements BuiEntity {
    /**
     * An optional minus sign followed by digits, so "低温 -3℃" yields -3 and "高温 28℃" yields 28.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+");

    public String ymd;
    public String week;
    public String high;
    public String low;
    public String type;
    public String typeNight;
    public String fx;
    public String fl;
    public String windSpd;
    public String windDeg;
    public String sunrise;
    public String sunset;
    public String hum;
    public String pres;
    public String notice;

    public int getPureHighTemperature() {
        return number(high);
    }

    public int getPureLowTemperature() {
        return number(low);
    }

    /**
     * 今天, 明天, or the weekday.
     */
    public String getDateDesc() {
        // Today is checked before tomorrow; any other date falls back to the weekday text in week.
        if (DateTimeUtils.isToday(ymd)) return "今天";
        if (DateTimeUtils.isTomorrow(ymd)) return "明天";
        return getWeekDesc();
    }

    public String getWeekDesc() {
        return week;
    }

    public String getMMddDate() {
        return DateTimeUtils.formatMonthDay(ymd);
    }

    private static int number(String text) {
        // String.valueOf turns a null field into "null", which has no digits, so a missing
        // temperature gives 0 instead of a NullPointerException; only the first number found
        // counts.
        Matcher matcher = NUMBER.matcher(String.valueOf(text));
        return matcher.find() ? Integer.parseInt(matcher.group()) : 0;
    }
}
