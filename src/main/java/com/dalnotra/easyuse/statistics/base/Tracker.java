/*
 * Contract for one analytics backend: StatisticsDispatcher calls initialize with the shared
 * config, then forwards page, activity lifecycle, event and process-kill callbacks to each
 * implementation.
 */
package com.dalnotra.easyuse.statistics.base;

import android.app.Activity;
import android.content.Context;

import com.dalnotra.easyuse.statistics.config.StatisticsConfig;

import java.util.Map;

public interface Tracker {
    void initialize(Context context, StatisticsConfig config);

    void onEventEnd(Context context, String eventId, String uniqueKey, Map kvArgs);

    void onKillProcess(Context context);

    void onPageEnd(Context context, String pageId);

    /**
     * kvArgs may be null; UmengTracker substitutes a default map in that case.
     */
    void onEvent(Context mContext, String eventId, String uniqueKey, Map kvArgs);

    void onEventStart(Context mContext, String eventId, String uniqueKey, Map kvArgs);

    void onPageStart(Context context, String pageId);

    void onResume(Activity activity);

    void onPause(Activity activity);
}
