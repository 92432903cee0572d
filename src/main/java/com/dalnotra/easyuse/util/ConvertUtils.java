/*
 * Converts strings, and in two methods arbitrary objects, into numbers, booleans, characters,
 * timestamps, Unicode escapes or string maps without throwing on bad input. Each parse method
 * checks for null first, then calls the boxed type's valueOf and catches its parse exception to
 * return a fallback. The one-argument forms use a fixed default (0, 0.0, false or null), while the
 * two-argument overloads return the caller's default. toInt reuses parseInteger, and toStringMap
 * goes through JsonHelper and org.json. No state is kept, so calls may come in any order.
 */
package com.dalnotra.easyuse.util;

import android.text.TextUtils;

import com.dalnotra.easyuse.json.JsonHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字符换转换工具类
 */
public class ConvertUtils {

    /**
     * 字符换转换为Float 出错时返回默认值
     *
     * @param str 原字符串
     * @return 浮点型数值
     */
    public static Float parseFloat(String str, float defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            // Float.valueOf trims surrounding whitespace and accepts forms such as "1e3" or "NaN",
            // so " 1.5 " yields 1.5 while "abc" lands in the catch and yields defaultValue.
            return Float.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }

    }


    /**
     * 字符换转换为布尔型 默认值为false
     *
     * @param str 原字符串
     * @return 布尔型数值
     */
    public static boolean parseBoolean(String str) {
        if (str == null) {
            return false;
        }
        try {
            // Boolean.valueOf is true only for "true" in any letter case; every other text,
            // including "1" or "yes", gives false.
            return Boolean.valueOf(str);
        } catch (NumberFormatException e) {
            return false;
        }

    }

    /**
     * 字符换转换为字节 默认值为null
     *
     * @param str 原字符串
     * @return 字节
     */
    public static Byte parseByte(String str) {
        if (str == null) {
            return null;
        }
        try {
            // The value must fit -128..127, so "200" throws NumberFormatException and yields null,
            // as do "", "1.0" and " 1".
            return Byte.valueOf(str);
        } catch (NumberFormatException e) {
            return null;
        }

    }

    /**
     * 字符换转换为字符 默认值为null
     *
     * @param str 原字符串
     * @return 字符
     */
    public static Character parseChar(String str) {
        if (str == null) {
            return null;
        }
        try {
            // Only the first character is taken, so "abc" gives 'a'; an empty string makes charAt
            // throw StringIndexOutOfBoundsException, a subclass of the caught type, and yields
            // null.
            return str.charAt(0);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }

    }


    /**
     * 字符换转换为Double 默认值为0.0
     *
     * @param str 原字符串
     * @return 浮点型数值
     */
    public static Double parseDouble(String str) {
        Double defaultValue = 0.0D;
        if (str == null) {
            return defaultValue;
        }
        try {
            return Double.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }


    /**
     * 字符换转换为Float 默认值为0.0
     *
     * @param str 原字符串
     * @return 浮点型数值
     */
    public static Float parseFloat(String str) {
        Float defaultValue = 0.0F;
        if (str == null) {
            return defaultValue;
        }
        try {
            return Float.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }

    }


    /**
     * 字符换转换为Integer 默认值为0
     *
     * @param str 原字符串
     * @return 整型数值
     */
    public static Integer parseInteger(String str) {
        Integer defaultValue = 0;
        if (str == null) {
            return defaultValue;
        }
        try {
            // Integer.valueOf rejects decimals, surrounding spaces and values outside the int
            // range: "12.5", " 12" and "2147483648" all return 0, so 0 cannot tell a failure from
            // a real zero.
            return Integer.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }

    }

    /**
     * 字符换转换为Long 默认值为0
     *
     * @param str 原字符串
     * @return 长整型值
     */
    public static Long parseLong(String str) {
        Long defaultValue = 0L;
        if (str == null) {
            return defaultValue;
        }
        try {
            return Long.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }

    }

    /**
     * 字符串转换为Short
     *
     * @param str 原字符串
     * @return Short
     */
    public static Short parseShort(String str) {
        Short defaultValue = 0;
        if (str == null) {
            return defaultValue;
        }
        try {
            return Short.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }

    }

    public static Timestamp parseTimestamp(String str) {
        if (str == null) {
            return null;
        }
        try {
            // Timestamp.valueOf accepts only the JDBC escape form of date and time with optional
            // fractional seconds; text in any other layout throws IllegalArgumentException and
            // gives null.
            return Timestamp.valueOf(str);
        } catch (IllegalArgumentException e) {
            return null;
        }

    }

    /**
     * 字符串转换成Unicode
     */
    public static String escapeUnicode(String string) {

        // Both null and "" return "" rather than null.
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        StringBuilder unicode = new StringBuilder();

        for (int i = 0; i < string.length(); i++) {

            unicode.append(String.format("\\u%04X",

                    // 转换为unicode
                    (int) string.charAt(i)

            ));

        }

        return unicode.toString();

    }


    /**
     * 将对象转换成 key-value 形式
     *
     * @param obj 原对象
     * @return key-value 值
     */
    public static Map<String, String> toStringMap(final Object obj) {

        // The object is first turned into JSON text by JsonHelper, and only its top-level keys are
        // read back below.
        final String json = JsonHelper.toJson(obj);
        final Map<String, String> stringMap = new HashMap<String, String>();
        try {
            // If the text is not a JSON object the constructor throws JSONException, and the
            // method logs it and returns the still-empty map.
            final JSONObject jsonObject = new JSONObject(json);
            final Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                // optString renders each value as text: numbers and booleans become their literal
                // form and nested objects or arrays become their JSON text, giving one flat entry
                // per top-level key.
                final String value = jsonObject.optString(key);
                stringMap.put(key, value);
            }
        } catch (final JSONException e) {
            LogUtils.logThrowable(e);
        }
        return stringMap;
    }

    /**
     * 字符换转换为Integer 出错时返回默认值
     *
     * @param str 原字符串
     * @return 整型数值
     */
    public static Integer parseInteger(String str, int defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            // Same parsing as parseInteger(String), but failure returns the caller's default,
            // which toInt passes as 0.
            return Integer.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }

    }

    /**
     * 字符换转换为Long 出错时返回默认值
     *
     * @param str 原字符串
     * @return 长整型值
     */
    public static Long parseLong(String str, long defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Long.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }

    }

    /**
     * 字符换转换为Double 出错时返回默认值
     *
     * @param str 原字符串
     * @return 浮点型数值
     */
    public static Double parseDouble(String str, Double defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Double.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 字符换转换为字符 出错时返回默认值
     *
     * @param str 原字符串
     * @return 字符
     */
    public static Character parseChar(String str, Character defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return str.charAt(0);
        } catch (IndexOutOfBoundsException e) {
            return defaultValue;
        }

    }


    /**
     * 字符换转换为字节 出错时返回默认值
     *
     * @param str 原字符串
     * @return 字节
     */
    public static Byte parseByte(String str, Byte defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Byte.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }

    }

    /**
     * 字符换转换为布尔型 为null时返回默认值
     *
     * @param str 原字符串
     * @return 布尔型数值
     */
    public static boolean parseBoolean(String str, boolean defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Boolean.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }

    }

    /**
     * 字符串转换为Short 出错时返回默认值
     *
     * @param str 原字符串
     * @return Short
     */
    public static Short parseShort(String str, Short defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Short.valueOf(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }

    }


    /**
     * 字符串转换为BigDecimal 默认值为0
     *
     * @param str 原字符串
     * @return BigDecimal
     */
    public static BigDecimal parseBigDecimal(String str) {
        // BigDecimal accepts exponent forms such as "1.5E3" but not surrounding spaces, so " 1"
        // returns BigDecimal.ZERO.
        final BigDecimal defaultValue = BigDecimal.ZERO;
        if (str == null) {
            return defaultValue;
        }
        try {
            // Only NumberFormatException is caught here.
            return new BigDecimal(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }

    }
    /**
     * value转换成int，转换不成功返回0
     */
    public static int toInt(Object value){
        if (value == null) {
            return 0;
        }
        // Strings go through the same parser, so "42" gives 42 and "4.2" gives 0.
        if (value instanceof String) {
            return parseInteger((String) value, 0);
        }
        if (value instanceof Number) {
            // intValue truncates fractions and keeps only the low 32 bits of a Long: 3.9 gives 3.
            return ((Number) value).intValue();
        }
        return 0;
    }

}
