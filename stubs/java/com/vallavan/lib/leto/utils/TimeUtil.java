// Stand-in for the game platform's time helper (a part of the ad engine, not rebuilt): whether two times lie within thirty minutes.
package com.vallavan.lib.leto.utils;

public class TimeUtil {

    public static boolean isThirtyBetween(long start, long end) {
        return Math.abs(end - start) < 30 * 60 * 1000L;
    }
}
