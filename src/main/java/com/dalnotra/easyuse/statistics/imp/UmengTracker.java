/*
 * Tracker backed by the Umeng SDK: initialize configures UMConfigure and MobclickAgent from the
 * StatisticsConfig, and the page, activity and event callbacks map one-to-one onto MobclickAgent
 * calls. Event start and end are accepted but do nothing.
 */
package com.dalnotra.easyuse.statistics.imp;

import android.app.Activity;
import android.content.Context;

import com.dalnotra.easyuse.statistics.base.Tracker;
import com.dalnotra.easyuse.statistics.config.StatisticsConfig;
import com.dalnotra.easyuse.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

public class UmengTracker implements Tracker {
    public static final String TAG = "UmengImp";

    @Override
    public void initialize(Context context, StatisticsConfig config) {
        getDeviceInfo(context);
        // Uses appKey, channel and appSecret from the config and registers the device as a phone;
        // the config version is not passed.
        UMConfigure.init(context, config.getAppKey(), config.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, config.getAppSecret());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//使用页面统计
        // Passes false, so the SDK is asked not to capture uncaught exceptions.
        MobclickAgent.setCatchUncaughtExceptions(false);// crash统计
        UMConfigure.setLogEnabled(LogUtils.isDebug());
    }

    /**
     * Returns a two-element array holding the device ID and the MAC address. Both stay null when
     * context is null or a lookup throws, since the exception is only logged.
     */
    public static String[] getDeviceInfo(Context context) {
        String[] devices = new String[2];
        try {
            if (context != null) {
                devices[0] = DeviceConfig.getDeviceIdForGeneral(context);
                devices[1] = DeviceConfig.getMac(context);
                LogUtils.log(TAG, devices[0] + "," + devices[1]);
            }
        } catch (Exception e) {
            LogUtils.log(TAG, e.getMessage());
        }
        return devices;
    }

    @Override
    public void onEventEnd(Context context, String eventId, String uniqueKey, Map kvArgs) {

    }

    @Override
    public void onKillProcess(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    @Override
    public void onPageEnd(Context context, String pageId) {
        MobclickAgent.onPageEnd(pageId);
    }

    @Override
    public void onEvent(Context mContext, String eventId, String uniqueKey, Map kvArgs) {
        LogUtils.log(TAG, "#onEvent,name=" + eventId + ",id=" + uniqueKey);
        // Replacing the reference rather than filling the caller's map leaves an empty map passed
        // in by the caller untouched.
        if (kvArgs == null || kvArgs.isEmpty()) {
            // 若为空则设置默认参数
            kvArgs = new HashMap();
            kvArgs.put("_inner_", "_safe_");
        }
        // uniqueKey, not eventId, is the event ID sent to the SDK.
        MobclickAgent.onEvent(mContext, uniqueKey, kvArgs);
    }

    @Override
    public void onPageStart(Context context, String pageId) {
        MobclickAgent.onPageStart(pageId);
    }

    @Override
    public void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onEventStart(Context mContext, String eventId, String uniqueKey, Map kvArgs) {
    }
}
