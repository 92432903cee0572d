/*
 * Holds process-wide SDK settings in static fields and runs SDK start-up. init calls SdkApi, then
 * the WebView data-directory setup, SdkNative, ThirdDotManager and the coin-config fetch. It then
 * starts the ad, mini-app and FCM parts only when LetoComponent reports each one supported, and
 * ends with ToastHelper and GamePlayManager. getProcessName feeds both isMainProcess and the
 * WebView suffix logic. skipWebViewDataDirectorySuffixSetting is read when init runs, so it must
 * be set before init to affect start-up.
 */
package com.vallavan.lib.leto;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.vallavan.lib.leto.config.ServerConfig;
import com.vallavan.lib.leto.dot.ThirdDotManager;
import com.vallavan.lib.leto.mgc.GamePlayManager;
import com.vallavan.lib.leto.mgc.util.MGCApiUtil;
import com.pelnefen.game.base.http.SdkApi;
import com.pelnefen.game.base.listener.ILetoInitListener;
import com.pelnefen.game.base.so.SdkNative;
import com.pelnefen.game.base.util.ToastHelper;

import java.util.List;

/**
 * 应用初始化类
 */
@Keep
public class LetoCore {
    public static final String DEFAULT_FRAMEWORK_VERSION = "3.3.0";

    /**
     * Starts as UNKNOW until setServerConfig replaces it, and is read back through
     * getServerConfig.
     */
    public static ServerConfig mServerConfig = ServerConfig.UNKNOW;
    /**
     * Defaults to showing. It is copied into ToastHelper by the single-argument init and by
     * setThirdpartyToast, so a value set before init is applied during start-up.
     */
    public static boolean showToastOnThirdparty = true;
    public static String _initialAppId;
    /**
     * When true, initWebViewDataDirectory returns at once and every process, main or not, keeps
     * the default WebView data directory.
     */
    public static boolean skipWebViewDataDirectorySuffixSetting;
    public static String getInitialAppId() {
        return _initialAppId;
    }

    /**
     * Matches the current pid against ActivityManager's running-process list. It returns an empty
     * string for a null context, a null or empty list, no pid match, or any exception. The loop
     * does not break, so if several entries carried the same pid the last one would win.
     */
    public static String getProcessName(Context context) {
        if (context == null) return "";
        String processName = "";
        try{
            ActivityManager am = ((ActivityManager)context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE));
            if (am != null) {
                int pid = android.os.Process.myPid();
                List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                if (processInfoList != null && processInfoList.size() > 0) {
                    for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                        if (info != null) {
                            if (info.pid == pid) {
                                processName = info.processName;
                            }
                        }
                    }
                }
            }
        }catch(Exception ignored){}
        return processName;
    }

    @Keep
    public static ServerConfig getServerConfig() {
        return mServerConfig;
    }

    /**
     * initWebViewDataDirectory runs second, ahead of the component inits. Android only accepts a
     * WebView data-directory suffix before WebView is first used in the process.
     */
    public static void init(Context context) {
        SdkApi.init(context);
        initWebViewDataDirectory(context);
        SdkNative.soInit(context);
        ThirdDotManager.init(context);
        MGCApiUtil.getCoinConfig(context, null);

        if (LetoComponent.supportAd()) {
            LetoComponent.initLetoAd(context);
        }

        if (LetoComponent.supportMiniApp()) {
            LetoComponent.initLetoApp(context);
        }

        if (LetoComponent.supportFcm()) {
            LetoComponent.initFcm(context);
        }

        ToastHelper.init(context);
        GamePlayManager.init(context);
        // Applied after ToastHelper.init, so a setThirdpartyToast call made before init still
        // takes effect.
        ToastHelper.setShowThirdpartyToast(showToastOnThirdparty);
    }

    /**
     * From Android P (API 28) on, each process whose name differs from the package name gets its
     * own WebView data directory, using its process name as the suffix. For example, a process
     * named pkg:remote gets suffix pkg:remote, while the process named pkg keeps the default. Any
     * Throwable is swallowed, including the error Android raises once WebView is already in use.
     */
    public static void initWebViewDataDirectory(Context context) {
        if (skipWebViewDataDirectorySuffixSetting) return;
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            {
                String processName = getProcessName(context);
                if (!isMainProcess(context))
                {
                    // 非主进程自动加webview目录后缀
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }catch(Throwable ignored){}
    }

    /**
     * When the process name cannot be found (empty string), this defaults to true. A null context
     * therefore counts as main, and a failed lookup leaves WebView without a suffix. Each call
     * queries ActivityManager again.
     */
    public static boolean isMainProcess(Context context)
    {
        String str = getProcessName(context);
        if (!TextUtils.isEmpty(str)) {
            return str.equals(context.getPackageName());
        }
        return true;
    }

    /**
     * Runs the same start-up as init(Context), with three differences. The ad component gets the
     * listener when it is non-null. FCM init runs before mini-app init. showToastOnThirdparty is
     * not pushed into ToastHelper here.
     */
    public static void init(Context context, ILetoInitListener listener) {
        SdkApi.init(context);
        initWebViewDataDirectory(context);
        SdkNative.soInit(context);
        ThirdDotManager.init(context);
        MGCApiUtil.getCoinConfig(context, null);
        if (LetoComponent.supportAd()) {
            if (listener != null) {
                LetoComponent.initLetoAd(context, listener);
            } else {
                LetoComponent.initLetoAd(context);
            }
        }

        if (LetoComponent.supportFcm()) {
            LetoComponent.initFcm(context);
        }

        if (LetoComponent.supportMiniApp()) {
            LetoComponent.initLetoApp(context);
        }

        ToastHelper.init(context);
        GamePlayManager.init(context);
    }

    @Keep
    public static boolean isThirdpartyToast() {
        return ToastHelper.isShowThirdpartyToast();
    }

    @Keep
    public static String getFrameworkVersion() {
            return DEFAULT_FRAMEWORK_VERSION;
    }

    /**
     * This and the other ad-related setters below do nothing unless LetoComponent.supportAd() is
     * true.
     */
    @Keep
    public static void setAdInit(boolean isInit) {
        if (LetoComponent.supportAd()) {
            LetoComponent.setAdInit(isInit);
        }
    }

    @Keep
    public static void setAutoPreloadAd(boolean enable) {
        if (LetoComponent.supportAd()) {
            LetoComponent.setAdPreloadMode(enable);
        }
    }

    public static void setInitialAppId(String appId) {
        _initialAppId = appId;
    }

    @Keep
    public static void setServerConfig(ServerConfig serverConfig) {
        mServerConfig = serverConfig;
    }

    @Keep
    public static void setSkipWebViewDataDirectorySuffixSetting(boolean skip)
    {
        skipWebViewDataDirectorySuffixSetting = skip;
    }

    @Keep
    public static void setSupportMultiProcess(boolean isSupport) {
        if (LetoComponent.supportAd()) {
            LetoComponent.setSupportMultiProcess(isSupport);
        }
    }

    @Keep
    public static void setThirdpartyToast(boolean toast) {
        // Stores the flag for later init calls and also applies it to ToastHelper immediately, so
        // it works both before and after init.
        showToastOnThirdparty = toast;
        ToastHelper.setShowThirdpartyToast(toast);
    }

    @Keep
    public static String getVersion() {
        return "3.9.6";
    }
}
