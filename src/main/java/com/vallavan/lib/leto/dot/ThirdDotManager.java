/*
 * Records app analytics events: each send method builds a string-keyed parameter map and passes it
 * to sentEvent. sentEvent forwards the map to a manager class that is found by name at runtime
 * through reflection, so nothing links against that class at compile time. When the class cannot
 * be loaded, the event is dropped with at most a log line. init first initialises the reflected
 * manager when it is present, then records an INIT event that carries the package name. Activity
 * pause and resume are forwarded the same way.
 */
package com.vallavan.lib.leto.dot;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.dalnotra.easyuse.util.LogUtils;
import com.pelnefen.game.base.statistic.ThirdEvent;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 第三方事件统计
 */
@Keep
public class ThirdDotManager {

    /**
     * Log tag used when an event is dropped because the reflected class is missing.
     */
    public static final String TAG = ThirdDotManager.class.getSimpleName();

    /**
     * Fully qualified name looked up on every reflective call. It is public and not final, so a
     * new value takes effect on the next call, and null makes supportUMeng report false.
     */
    public static String UMENGMangerClass = "com.pelnefen.game.statistics.umeng.UMengManager";

    /**
     * 执行初始化
     */
    public static void init(Context context) {
        // Initialise only when the class can be loaded. The INIT event below is sent either way,
        // because sendUMengLog repeats the same check and just logs when the class is absent.
        if (supportUMeng()) {
            initUMengManager(context);
        }
        Map<String, String> params = new HashMap<>();
        params.put("PACKAGE_NAME", context.getPackageName());
        sentEvent(context, "INIT", params);
    }

    /**
     * Invokes the reflected class's static init(Context); invoke ignores its first argument for a
     * static method. Any Throwable, from the lookup or from inside init, is caught and its stack
     * trace printed, so callers never see a failure.
     */
    public static void initUMengManager(Context context) {
        try {
            Class<?> clazz = Class.forName(UMENGMangerClass);
            Method method = clazz.getMethod("init", Context.class);
            method.invoke(clazz, context);
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    /**
     * 游戏中心Tab页点击
     */
    public static void sendClassifyTabClick(Context context, String position, String tabName) {
        Map<String, String> params = new HashMap<>();
        params.put("POSITION", position);
        params.put("TAB_NAME", tabName);
        sentEvent(context, ThirdEvent.EVENT_CLASSIFY_TAB_SELECT, params);
    }

    /**
     * 金币弹窗关闭时的统计参数
     */
    public static void sendCoinDialogClose(Context context, String scene) {
        Map<String, String> params = new HashMap<>();
        params.put("SCENE", scene);
        sentEvent(context, ThirdEvent.EVENT_COIN_DIALOG_CLOSE, params);
    }

    /**
     * 金币弹窗点击普通领取金币按钮弹窗时的统计参数
     */
    public static void sendCoinDialogCommonButtonClick(Context context, String scene) {
        Map<String, String> params = new HashMap<>();
        params.put("SCENE", scene);
        sentEvent(context, ThirdEvent.EVENT_COIN_DIALOG_COMMON_GET_COIN, params);
    }

    /**
     * 金币弹窗展示弹窗时的统计参数
     */
    public static void sendCoinDialogShow(Context context, String scene) {
        Map<String, String> params = new HashMap<>();
        params.put("SCENE", scene);
        sentEvent(context, ThirdEvent.EVENT_COIN_DIALOG_SHOW, params);
    }

    /**
     * 金币弹窗点击视频领取金币时的统计参数
     */
    public static void sendCoinDialogVideoButtonClick(Context context, String scene) {
        Map<String, String> params = new HashMap<>();
        params.put("SCENE", scene);
        sentEvent(context, ThirdEvent.EVENT_COIN_DIALOG_VIDEO_GET_COIN, params);
    }

    /**
     * 金币浮窗点击时的统计参数
     */
    public static void sendCoinFloatClick(Context context, String coinType) {
        Map<String, String> params = new HashMap<>();
        // String.valueOf on a String turns null into the four-letter text "null", whereas SCENE
        // and GAME_ID values elsewhere are stored exactly as given.
        params.put("COIN_TYPE", String.valueOf(coinType));
        sentEvent(context, ThirdEvent.EVENT_COIN_FLOAT_CLICK, params);
    }

    /**
     * 金币浮窗隐藏时的统计参数
     */
    public static void sendCoinFloatHide(Context context, String coinType) {
        Map<String, String> params = new HashMap<>();
        params.put("COIN_TYPE", String.valueOf(coinType));
        sentEvent(context, ThirdEvent.EVENT_COIN_FLOAT_HIDE, params);
    }

    /**
     * 金币浮窗展示时的统计参数
     */
    public static void sendCoinFloatShow(Context context, String coinType) {
        Map<String, String> params = new HashMap<>();
        params.put("COIN_TYPE", String.valueOf(coinType));
        sentEvent(context, ThirdEvent.EVENT_COIN_FLOAT_SHOW, params);
    }

    /**
     * 游戏中心点击时的统计参数
     */
    public static void sendGameCenterClick(Context context, int compact_id, int compact, String gameId) {
        Map<String, String> params = new HashMap<>();
        // The ints become decimal strings, e.g. compact_id 12 and compact 0 give "12" and "0".
        params.put("COMPACT_ID", String.valueOf(compact_id));
        params.put("COMPACT", String.valueOf(compact));
        params.put("GAME_ID", gameId);
        sentEvent(context, ThirdEvent.EVENT_GAME_CENTER_GAME_CLICK, params);
    }

    /**
     * 退出游戏时的统计参数
     */
    public static void sendGameExitEvent(Context context,String gameId,String closeType) {
        Map<String, String> params = new HashMap<>();
        params.put("GAME_ID",gameId);
        params.put("CLOSE_TYPE",closeType);
        sentEvent(context,ThirdEvent.EVENT_GAME_EXIT,params);
    }

    /**
     * 切换游戏时的统计参数
     */
    public static void sendGameSwitchEvent(Context context, Map<String, String> params) {
        // The caller's map is passed on as is under a literal event key instead of a ThirdEvent
        // constant, so any entries the caller adds later are in the same map object.
        sentEvent(context, "LETO_GAME_SWITCH", params);
    }

    //统计游戏下载情况参数
    public static void sendGameDownloadEvent(Context context, Map<String, String> params) {
        sentEvent(context, "LETO_GAME_DOWNLOAD", params);
    }

    //点击更多游戏的统计参数
    public static void sendMoreGameEvent(Context context, Map<String, String> params) {
        sentEvent(context, "LETO_MORE_GAME", params);
    }

    /**
     * 游戏中心排行榜滑动的统计参数
     */
    public static void sendRankScrollDown(Context context) {
        // No parameters are attached, but an empty map is still passed rather than null.
        HashMap<String, String> params = new HashMap<>();
        sentEvent(context, ThirdEvent.EVENT_RANK_SCROLL_DOWN, params);
    }

    /**
     * 红包弹窗关闭时的统计参数
     */
    public static void sendRedPackDialogClose(Context context, String scene, int extend_id) {
        Map<String, String> params = new HashMap<>();
        params.put("SCENE", scene);
        params.put("EXTEND_ID", String.valueOf(extend_id));
        sentEvent(context, ThirdEvent.EVENT_REDPACK_DIALOG_CLOSE, params);
    }

    /**
     * 红包弹窗点击领取金币时的统计参数
     */
    public static void sendRedPackDialogOpen(Context context, String scene, int extend_id) {
        Map<String, String> params = new HashMap<>();
        params.put("SCENE", scene);
        params.put("EXTEND_ID", String.valueOf(extend_id));
        sentEvent(context, ThirdEvent.EVENT_REDPACK_DIALOG_GET_COIN, params);
    }

    /**
     * 红包弹窗展示弹窗时的统计参数
     */
    public static void sendRedPackDialogShow(Context context, String scene, int extend_id) {
        Map<String, String> params = new HashMap<>();
        params.put("SCENE", scene);
        params.put("EXTEND_ID", String.valueOf(extend_id));
        sentEvent(context, ThirdEvent.EVENT_REDPACK_DIALOG_SHOW, params);
    }

    /**
     * 激励视频播放完成的统计参数
     */
    public static void sendRewardVideoPlayComplete(Context context, String scene, int extend_id) {
        Map<String, String> params = new HashMap<>();
        params.put("SCENE", scene);
        params.put("EXTEND_ID", String.valueOf(extend_id));
        sentEvent(context, ThirdEvent.EVENT_REWARDED_VIDEO_COMPLETE, params);
    }

    /**
     * 展示激励视频的统计参数
     */
    public static void sendRewardVideoShow(Context context, String scene, int extend_id) {
        Map<String, String> params = new HashMap<>();
        params.put("SCENE", scene);
        params.put("EXTEND_ID", String.valueOf(extend_id));
        sentEvent(context, ThirdEvent.EVENT_REWARDED_VIDEO_SHOW, params);
    }

    /**
     * Looks up sentEvent(Context, String, Map) on the reflected class on each call and invokes it
     * statically. If the class is missing, it logs at debug level and returns; any other failure,
     * including an exception thrown inside the target, is swallowed without a trace.
     */
    public static void sendUMengLog(Context context, String key, Map<String, String> params) {
        if (!supportUMeng()) {
            LogUtils.debug(TAG, "the sdk version isnot support umeng!");
            return;
        }
        try {
            Class<?> clazz = Class.forName(UMENGMangerClass);
            Method method = clazz.getMethod("sentEvent", Context.class, String.class, Map.class);
            method.invoke(clazz, context, key, params);
        } catch (Throwable e) {}
    }

    /**
     * Forwards an activity pause to the reflected class's static onPause(Activity); a missing
     * class or a failed call does nothing.
     */
    public static void sendUMengOnPause(Activity activity) {
        if (!supportUMeng()) {
            return;
        }
        try {
            Class<?> clazz = Class.forName(UMENGMangerClass);
            Method method = clazz.getMethod("onPause", Activity.class);
            method.invoke(clazz, activity);
        } catch (Throwable e) {}
    }

    /**
     * Same as the pause forwarding, but calls the static onResume(Activity).
     */
    public static void sendUMengOnResume(Activity activity) {
        if (!supportUMeng()) {
            return;
        }
        try {
            Class<?> clazz = Class.forName(UMENGMangerClass);
            Method method = clazz.getMethod("onResume", Activity.class);
            method.invoke(clazz, activity);
        } catch (Throwable e) {}
    }

    /**
     * Single path for every event sent by the methods here, including init, so changing where
     * events go only needs this method.
     */
    public static void sentEvent(Context context, String k, Map<String, String> params) {
        sendUMengLog(context, k, params);
    }

    /**
     * Reports whether the named class can be loaded, checking afresh on each call. A missing class
     * logs at info level and gives false, and a null name gives false silently. Other errors
     * raised while loading or initialising the class are not caught and reach the caller.
     */
    public static boolean supportUMeng() {
        boolean support = false;
        try {
            Class.forName(UMENGMangerClass);
            support = true;
        } catch (ClassNotFoundException e) {
            LogUtils.info("Leto", "unsupport umeng statistic");
        } catch (NullPointerException e) {
        }

        return support;
    }

}
