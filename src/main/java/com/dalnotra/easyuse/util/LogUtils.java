/*
 * Routes the app's logging through android.util.Log under one default tag. The many log, error and
 * exception variants funnel into a few methods, so debug lines check the switch in one place while
 * errors bypass it.
 */
package com.dalnotra.easyuse.util;

import android.util.Log;

/**
 * Logging facade over android.util.Log; debug and info lines are written only in debug mode
 * (DebugFlags), errors always.
 */
public class LogUtils {

    public static final String TAG = "easyuse";

    public static boolean isDebug() {
        return DebugFlags.isDebugMode();
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (isDebug()) {
            // String.valueOf lets a null message print as "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    /**
     * The format is applied before log checks the debug switch, so the formatting runs even when
     * nothing is written.
     */
    public static void debug(String tag, String format, Object... args) {
        log(tag, String.format(format, args));
    }

    public static void info(String tag, String msg) {
        if (isDebug()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void dump(Object object) {
        log(String.valueOf(object));
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Passing e as the third argument logs its stack trace as well.
     */
    public static void error(String tag, Exception e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void error(Exception e) {
        error(TAG, e);
    }

    public static void logError(String msg) {
        error(TAG, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String tag, Exception e) {
        error(tag, e);
    }

    /**
     * Takes any Throwable, not only Exception, and logs its trace too.
     */
    public static void logError(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void logException(Exception e) {
        logError(e);
    }

    public static void printException(Exception e) {
        logError(e);
    }

    public static void logThrowable(Throwable t) {
        logError(t);
    }
}
