/*
 * Throttles repeated clicks by comparing the current time with the last accepted click time, which
 * is kept separately for each thread.
 */
package com.dalnotra.easyuse.util;

public final class ClickUtils {
    public static final long MIN_CLICK_INTERVAL = 500L;
    public static ThreadLocal<Long> lastClickTime = new ThreadLocal<Long>() {
        @Override
        public Long initialValue() {
            return 0L;
        }
    };

    /**
     * @return 过快点击返回true，否则返回false
     */
    public static boolean isFastClick() {
        return isFastClick(MIN_CLICK_INTERVAL);
    }

    /**
     * @param millis 频率时间间隔单位ms
     * @return 过快点击返回true，否则返回false
     */
    public static boolean isFastClick(long millis) {
        long now = System.currentTimeMillis();
        long lastClick = lastClickTime.get();
        // Only an accepted click moves the timestamp: after a click accepted at 1000, a click at
        // 1300 is fast (300 < 500) and one at 1600 is accepted (600).
        boolean isFast = (now - lastClick) < millis;
        if (!isFast) {
            lastClickTime.set(now);
        }
        return isFast;
    }
}
