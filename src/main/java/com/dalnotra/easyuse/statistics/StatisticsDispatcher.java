/*
 * Fans out each analytics call to a set of Tracker implementations, and handles profile sign-in
 * and sign-off through a ProfileHandler. One lazily created instance is shared through
 * getInstance, and its constructor registers a UmengTracker, so that tracker is always present.
 * initialize must run first: until it sets the initialized flag, every Tracker callback other than
 * initialize is silently dropped. Profile calls and addTracker work at any time.
 */
package com.dalnotra.easyuse.statistics;

import android.app.Activity;
import android.content.Context;

import com.dalnotra.easyuse.statistics.base.Tracker;
import com.dalnotra.easyuse.statistics.config.StatisticsConfig;
import com.dalnotra.easyuse.statistics.imp.UmengTracker;
import com.dalnotra.easyuse.statistics.uc.ProfileHandler;
import com.dalnotra.easyuse.statistics.uc.UmengProfileHandler;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class StatisticsDispatcher implements Tracker, ProfileHandler {

    /**
     * A HashSet, so trackers are called in no fixed order, and re-adding an object already in the
     * set (by equals and hashCode) is ignored.
     */
    public Set<Tracker> trackers = new HashSet<>(2);
    public ProfileHandler profileHandler = null;
    public AtomicBoolean initialized = new AtomicBoolean(false);

    public StatisticsDispatcher() {
        trackers.add(new UmengTracker());
    }

    /**
     * Marked volatile so the double-checked test in getInstance does not see a partly built
     * instance.
     */
    public volatile static StatisticsDispatcher instance;

    public static StatisticsDispatcher getInstance() {
        if (null == instance) {
            synchronized (StatisticsDispatcher.class) {
                if (null == instance) {
                    instance = new StatisticsDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void initialize(Context context, StatisticsConfig config) {
        for (Tracker tracker : trackers) {
            tracker.initialize(context, config);
        }
        initialized.set(true);
    }

    @Override
    public void onEventEnd(Context context, String eventId, String uniqueKey, Map kvArgs) {
        // The same gate guards each forwarding method below; calls made before initialize are
        // lost, not queued.
        if (initialized.get()) {
            for (Tracker tracker : trackers) {
                tracker.onEventEnd(context, eventId, uniqueKey, kvArgs);
            }
        }
    }

    @Override
    public void onKillProcess(Context context) {
        if (initialized.get()) {
            for (Tracker tracker : trackers) {
                tracker.onKillProcess(context);
            }
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (initialized.get()) {
            for (Tracker tracker : trackers) {
                tracker.onPause(activity);
            }
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (initialized.get()) {
            for (Tracker tracker : trackers) {
                tracker.onResume(activity);
            }
        }
    }

    @Override
    public void onPageEnd(Context context, String pageId) {
        if (initialized.get()) {
            for (Tracker tracker : trackers) {
                tracker.onPageEnd(context, pageId);
            }
        }
    }

    @Override
    public void onPageStart(Context context, String pageId) {
        if (initialized.get()) {
            for (Tracker tracker : trackers) {
                tracker.onPageStart(context, pageId);
            }
        }
    }

    @Override
    public void onEvent(Context mContext, String eventId, String uniqueKey, Map kvArgs) {
        if (initialized.get()) {
            for (Tracker tracker : trackers) {
                tracker.onEvent(mContext, eventId, uniqueKey, kvArgs);
            }
        }
    }

    @Override
    public void onEventStart(Context mContext, String eventId, String uniqueKey, Map kvArgs) {
        if (initialized.get()) {
            for (Tracker tracker : trackers) {
                tracker.onEventStart(mContext, eventId, uniqueKey, kvArgs);
            }
        }
    }

    /**
     * A tracker added after initialize is never passed to Tracker.initialize by this class, but it
     * still receives every later callback.
     */
    public void addTracker(Tracker tracker) {
        trackers.add(tracker);
    }

    @Override
    public void onProfileSignIn(String provider, String ID) {
        // The handler is created on first use, and UmengProfileHandler is the only kind this class
        // creates.
        if (null == profileHandler) {
            profileHandler = new UmengProfileHandler();
        }
        profileHandler.onProfileSignIn(provider, ID);
    }

    @Override
    public void onProfileSignOff() {
        if (null == profileHandler) {
            profileHandler = new UmengProfileHandler();
        }
        profileHandler.onProfileSignOff();
    }
}
