/*
 * Abstract Tracker base whose optional callbacks (event start and end, page start and end, process
 * kill) do nothing. Subclasses must still implement initialize, onEvent, onResume and onPause.
 */
package com.dalnotra.easyuse.statistics.base;

import android.content.Context;

import java.util.Map;

/**
 * 提供默认实现
 */
public abstract class NoOpTracker implements Tracker {
    @Override
    public void onEventEnd(Context context, String eventId, String uniqueKey, Map kvArgs) {

    }

    @Override
    public void onKillProcess(Context context) {

    }


    @Override
    public void onPageEnd(Context context, String pageId) {

    }

    @Override
    public void onPageStart(Context context, String pageId) {

    }

    @Override
    public void onEventStart(Context mContext, String eventId, String uniqueKey, Map kvArgs) {

    }
}
