/*
 * Startup hooks that BuiApplication calls once in every process, and once more in the main
 * process.
 */
package com.dalnotra.easyuse.app;

import android.app.Application;

import androidx.annotation.NonNull;

public interface AppLifecycleCallback {
    void onMainProcessInit(@NonNull Application application);

    void onProcessCreate(@NonNull Application application);
}
