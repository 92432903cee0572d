/*
 * Gives any thread a way to run or schedule work on the main thread through one static Handler.
 */
package com.dalnotra.easyuse.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread through one shared Handler.
 */
public class TaskUtils {

    /**
     * Bound to the main looper, so it can be built on whatever thread first loads the class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs at once when already on the main thread, otherwise posts.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * Always posts, even when called on the main thread.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Only pending posts of this same Runnable instance are removed.
        MAIN.removeCallbacks(runnable);
    }
}
