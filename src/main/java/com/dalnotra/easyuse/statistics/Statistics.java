/*
 * Static entry point for app-wide analytics calls: most methods hand their arguments to the
 * StatisticsDispatcher singleton, which forwards them to every registered Tracker once it has been
 * initialized. Every method is static synchronized, so calls from different threads run one at a
 * time under the Statistics class lock. The nested calls from onSimpleEvent and onEventId down to
 * onEvent re-enter that same lock.
 */
package com.dalnotra.easyuse.statistics;

import android.app.Activity;
import android.content.Context;

import com.dalnotra.easyuse.statistics.base.Tracker;
import com.dalnotra.easyuse.statistics.config.StatisticsConfig;
import com.dalnotra.easyuse.statistics.util.MapUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class Statistics {

    /**
     * Trackers added through addTracker before this call are initialized with the same config.
     * Until this runs, page, lifecycle and event calls are dropped by the dispatcher.
     */
    public static synchronized void initialize(Context context, StatisticsConfig config) {
        StatisticsDispatcher.getInstance().initialize(context, config);
    }

    public static synchronized void onResume(Activity activity) {
        StatisticsDispatcher.getInstance().onResume(activity);
    }

    public static synchronized void onPageStart(Context context, String pageId) {
        StatisticsDispatcher.getInstance().onPageStart(context, pageId);
    }

    public static synchronized void onEventStart(Context mContext, String eventId, String uniqueKey, Map kvArgs) {
        StatisticsDispatcher.getInstance().onEventStart(mContext, eventId, uniqueKey, kvArgs);
    }

    /**
     * Goes straight to MobclickAgent rather than through the dispatcher, so the initialized flag
     * does not hold it back and no added tracker sees it.
     */
    public static synchronized void reportError(Context context, String errorMsg) {
        MobclickAgent.reportError(context, errorMsg);
    }

    public static synchronized void onKillProcess(Context context) {
        StatisticsDispatcher.getInstance().onKillProcess(context);
    }

    public static synchronized void onPageEnd(Context context, String pageId) {
        StatisticsDispatcher.getInstance().onPageEnd(context, pageId);
    }

    public static synchronized void onEventEnd(Context mContext, String eventId, String uniqueKey, Map kvArgs) {
        StatisticsDispatcher.getInstance().onEventEnd(mContext, eventId, uniqueKey, kvArgs);
    }

    public static synchronized void addTracker(Tracker tracker) {
        StatisticsDispatcher.getInstance().addTracker(tracker);
    }

    public static synchronized void onPause(Activity activity) {
        StatisticsDispatcher.getInstance().onPause(activity);
    }

    public static synchronized void onEvent(Context mContext, String eventId, String uniqueKey, Map kvArgs) {
        StatisticsDispatcher.getInstance().onEvent(mContext, eventId, uniqueKey, kvArgs);
    }

    /**
     * The varargs array is converted by MapUtils.toMap, and the result is passed to onEvent as
     * kvArgs.
     */
    public static synchronized void onEventParams(Context mContext, String eventId, String uniqueKey, Object... kvArgs) {
        onEvent(mContext, eventId, uniqueKey, MapUtils.toMap(kvArgs));
    }

    public static synchronized void onSimpleEvent(Context mContext, String eventId, String uniqueKey) {
        Statistics.onEventParams(mContext, eventId, uniqueKey, null, null);
    }

    /**
     * Passes a null eventId; UmengTracker only logs eventId and reports uniqueKey, so that tracker
     * still records the event.
     */
    public static synchronized void onEventId(Context mContext, String uniqueKey) {
        Statistics.onEventParams(mContext, null, uniqueKey, null, null);
    }

    public static synchronized void onProfileSignIn(String provider, String ID) {
        StatisticsDispatcher.getInstance().onProfileSignIn(provider, ID);
    }

    public static synchronized void onProfileSignOff() {
        StatisticsDispatcher.getInstance().onProfileSignOff();
    }
}
