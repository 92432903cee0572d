/*
 * Reads the device clock and converts date strings for forecast display. Every clock check goes
 * through getCurrentDate or getTomorrowDate, and both write into one shared Date. The hour tests
 * compare getCurrentHour with the boundary constants. The string helpers parse with the shared
 * SimpleDateFormat fields and return their input unchanged when parsing fails.
 */
package cn.evberex.forecast.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */

public class DateTimeUtils {

    /**
     * 每天的时间转为毫秒值
     */
    public static final long ONE_DAY_MILLIS = 24 * 3600 * 1000L;
    /**
     * 白天上午的分界线
     */
    public static final int MORNING_HOUR = 6;
    /**
     * 白天下午的分界线
     */
    public static final int NOON_HOUR = 12;
    /**
     * 下午的结束
     */
    public static final int AFTERNOON_END_HOUR = 15;
    /**
     * 夜里的开始
     */
    public static final int NIGHT_HOUR = 19;

    /**
     * 获取当前时间的小时数
     */
    public static int getCurrentHour() {
        // 先取得当前时间的小时数
        return getCurrentDate().getHours();
    }

    /**
     * Date.getMonth counts from 0, so one is added to give 1 for January through 12 for December.
     */
    public static int getCurrentMonth() {
        // 先取得当前的月份数
        return getCurrentDate().getMonth() + 1;
    }

    /**
     * 日期星期数组，星期天开始
     */
    public static final String[] weekNames = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * A single mutable instance that getCurrentDate and getTomorrowDate both reset in place.
     */
    public static Date cachedDate = new Date();

    /**
     * Returns cachedDate itself, not a new object, so read or format it before a later
     * getCurrentDate or getTomorrowDate call replaces its time.
     */
    public static Date getCurrentDate() {
        cachedDate.setTime(System.currentTimeMillis());
        return cachedDate;
    }

    /**
     * 日期和时间的格式
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 判断对应日期是否是今天，格式为yyyy-MM-dd
     */
    public static synchronized boolean isToday(String date) {
        if (TextUtils.isEmpty(date)) return false;
        // 取得当前的日期
        String currentDate = dateFormat.format(getCurrentDate());
        // This is a plain string comparison with the zero-padded yyyy-MM-dd form, so a date
        // without leading zeros, or one with a time part, never matches.
        return date.equals(currentDate);
    }

    public static Date getTomorrowDate() {
        // Adds exactly 24 hours to now and writes the result into the same cachedDate that
        // getCurrentDate uses.
        cachedDate.setTime(System.currentTimeMillis() + ONE_DAY_MILLIS);
        return cachedDate;
    }

    /**
     * 获取今天的日期
     */
    public static synchronized String getTodayString() {
        return dateFormat.format(getCurrentDate());
    }

    /**
     * 判断对应日期是否是明天,格式yyyy-MM-dd
     */
    public static synchronized boolean isTomorrow(String date) {
        if (TextUtils.isEmpty(date)) return false;
        // 取得明天的日期
        String tomorrow = dateFormat.format(getTomorrowDate());
        return date.equals(tomorrow);
    }

    /**
     * 判断是否下午
     */
    public static synchronized boolean isAfternoon() {
        int currentHour = getCurrentHour();
        // Afternoon is hours 12 to 14. Hours 15 to 18 count as daytime but are neither morning nor
        // afternoon.
        return currentHour >= NOON_HOUR && currentHour < AFTERNOON_END_HOUR;
    }

    /**
     * 是否白天
     */
    public static synchronized boolean isDaytime() {
        return !isNight();
    }

    /**
     * 判断是否上午
     */
    public static synchronized boolean isMorning() {
        int currentHour = getCurrentHour();
        return currentHour >= MORNING_HOUR && currentHour < NOON_HOUR;
    }

    /**
     * 判断是否是夜里
     */
    public static synchronized boolean isNight() {
        int currentHour = getCurrentHour();
        // The night range wraps past midnight, covering 19 to 23 and 0 to 5, so hour 5 is night
        // and hour 6 starts the morning.
        return currentHour >= NIGHT_HOUR || currentHour < MORNING_HOUR;
    }

    /**
     * 仅仅获取时间
     *
     * @param dateTime yyyy-MM-dd HH:mm:ss
     */
    public static synchronized String formatTimeOnly(String dateTime) {
        try {
            Date fullDate = dateTimeFormat.parse(dateTime);
            // Keeps only the clock part, so a value ending in 08:30:00 yields "08:30:00".
            String result = timeFormat.format(fullDate);
            return result;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so the caller gets the original string back.
        return dateTime;
    }

    /**
     * 根据日期获取相应的星期
     */
    public static String getWeekdayName(String date) {
        try {
            Date fullDate = dateFormat.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(fullDate);
            // DAY_OF_WEEK runs from 1 to 7, and subtracting one indexes weekNames from 0 to 6.
            int dayID = cal.get(Calendar.DAY_OF_WEEK);
            // Sunday is 1
            return weekNames[dayID - 1];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 格式化月和日
     *
     * @param date 格式yyyy-MM-dd
     * @return M/d
     */
    public static synchronized String formatMonthDay(String date) {
        try {
            Date fullDate = dateFormat.parse(date);
            // The addition happens before concatenation because + is evaluated left to right, so
            // month 03 and day 07 give "3/7" with no zero padding.
            return fullDate.getMonth() + 1 + "/" + fullDate.getDate();
        } catch (Exception e) {
            // Any exception, not only ParseException, returns the input unchanged.
            return date;
        }
    }

}
