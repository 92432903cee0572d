/*
 * Application base that records a process-wide context and runs registered AppLifecycleCallback
 * objects at startup. onCreate calls init, which stores the context, runs the onPreInit hook,
 * suppresses the hidden-API warning and calls onProcessCreate in every process. It then calls
 * onMainProcessInit only when the process name equals the package name. Callbacks must therefore
 * be added before init runs, for example in onPreInit.
 */
package com.dalnotra.easyuse.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public abstract class BuiApplication extends Application {

    /**
     * Set once by setAppContext; later calls keep the first value.
     */
    public static Context appContext;
    public static final String TAG = "BuiApplication";
    /**
     * A HashSet, so adding the same callback twice keeps a single entry, and callbacks run in hash
     * order rather than in the order they were added.
     */
    public final Set<AppLifecycleCallback> lifecycleCallbacks = new HashSet<>();

    public static final void setAppContext(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            AppContext2.init(context);
        }
    }

    /**
     * On API 28 and above, this reaches ActivityThread by reflection and marks its hidden-API
     * warning as already shown; any reflection failure is only logged.
     */
    private void disableHiddenApiWarning() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method m = clazz.getDeclaredMethod("currentActivityThread");
            m.setAccessible(true);
            Object activityThread = m.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Null until setAppContext has run, and the cast assumes the stored application context is
     * this class.
     */
    public static final BuiApplication getInstance() {
        return ((BuiApplication) appContext);
    }

    public void init(Context context) {
        //set appContext
        setAppContext(context);
        //init app data
        onPreInit();
        dispatchCreate();
        if (getPackageName().equals(AppContext2.getProcessName(getInstance()))) {
            dispatchInit();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex support as soon as the base context is attached, before onCreate.
        MultiDex.install(this);
    }

    public void onPreInit() {}

    /**
     * 仅在主进程中调用
     */
    @Deprecated
    public void dispatchInit() {
        for (AppLifecycleCallback callback : lifecycleCallbacks) {
            callback.onMainProcessInit(this);
        }
    }

    /**
     * 每个进程的主线程
     */
    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }

    /**
     * 每个进程的主线程
     */
    @Deprecated
    public void dispatchCreate() {
        disableHiddenApiWarning();
        for (AppLifecycleCallback callback : lifecycleCallbacks) {
            callback.onProcessCreate(this);
        }
    }

    public void addLifecycleCallback(@NonNull AppLifecycleCallback callback) {
        lifecycleCallbacks.add(callback);
    }

}
