/*
 * Keeps one application context in a static field for code that has no Context at hand, and offers
 * helpers built on it: asset reading, intent resolution, the process name and a check whether a
 * context's screen is gone. init must run first; until then getContext returns null, and
 * isIntentAvailable and readAsset throw on the null field.
 */
package com.dalnotra.easyuse.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Holds the application context, and tells whether a Context still belongs to a live screen.
 */
public class AppContext2 {

    private static Context context;

    public static void init(Context ctx) {
        // Stores the application context, never the activity passed in, so the field does not keep
        // a screen alive.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getProcessName(Context ctx) {
        // From Android P the name comes directly; older versions scan the running processes for
        // this pid, and null results when none matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * True for a null context, or one whose activity is finishing or destroyed.
     */
    public static boolean isDestroyed(Context ctx) {
        // Unwraps wrappers such as a ContextThemeWrapper down to the Activity under them; stopping
        // at base == ctx keeps a wrapper that returns itself from looping.
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            Context base = ((ContextWrapper) ctx).getBaseContext();
            if (base == null || base == ctx) {
                break;
            }
            ctx = base;
        }
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            return activity.isFinishing() || activity.isDestroyed();
        }
        // Reached for a non-Activity context such as the application's: false unless it is null.
        return ctx == null;
    }

    public static boolean isIntentAvailable(Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * The asset's text as UTF-8, or null when it cannot be read.
     */
    public static String readAsset(String name) {
        // try-with-resources closes the asset stream even when reading fails.
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.logError(e);
            return null;
        }
    }
}
