// Stand-in for the draralio content SDK's number format (not in the sources): counts from 10000 up in 万 with one decimal, e.g. 12345 -> 1.2万.
package com.draralio.sdk.common.util;

import java.util.Locale;

public class YLMathUtil {

    public static String toRoundString(long count) {
        return count < 10000 ? String.valueOf(count) : String.format(Locale.ROOT, "%.1f万", count / 10000f);
    }
}
