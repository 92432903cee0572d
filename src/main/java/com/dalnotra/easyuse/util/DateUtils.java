/*
 * Converts between epoch milliseconds and two day-precision text formats, one numeric and one with
 * Chinese year, month and day markers, and renders elapsed time as a coarse relative phrase.
 * Parsing and formatting share the two static formatter instances.
 */
package com.dalnotra.easyuse.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 86,400,000 fits in an int, so the product does not overflow before widening to long.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat CHINESE_DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日");

    public static long parseChineseDate(String source) {
        // Starts as the current time, so a string that fails to parse returns now rather than an
        // error value.
        long time = System.currentTimeMillis();
        try {
            Date date = CHINESE_DATE_FORMAT.parse(source);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static long parseDate(String source) {
        long time = System.currentTimeMillis();
        try {
            Date date = DATE_FORMAT.parse(source);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String formatChineseDate(long ms) {
        return formatMillis(CHINESE_DATE_FORMAT, ms);
    }

    public static String formatDate(long ms) {
        return formatMillis(DATE_FORMAT, ms);
    }

    public static long daysFromNow(int days) {
        // The multiplication widens days to long, so large day counts do not wrap; negative days
        // give past times.
        return System.currentTimeMillis() + days * ONE_DAY_MILLIS;
    }

    public static long tomorrowMillis() {
        return daysFromNow(1);
    }

    public static String formatMillis(DateFormat format, long ms) {
        Date date = new Date(ms);
        return format.format(date);
    }

    public static String formatTimeAgo(long now, long ms) {
        long diff = now - ms;
        String str;
        // Picks the largest whole unit by truncating division: a diff of 5,400,000 ms is 0 days
        // and 1 hour, so it returns 1小时前.
        if (diff / ONE_DAY_MILLIS > 0) {
            str = (diff / ONE_DAY_MILLIS) + "天前";
        } else if (diff / (60 * 60 * 1000) > 0) {
            str = (diff / (60 * 60 * 1000)) + "小时前";
        } else if (diff / (60 * 1000) > 0) {
            str = (diff / (60 * 1000)) + "分钟前";
        } else {
            str = (diff / 1000) + "秒前";
        }
        return str;
    }
}
