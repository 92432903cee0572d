/*
 * Tracks the foreground activity in a static field from lifecycle callbacks. Resuming an activity
 * records it. Stopping clears the field only when the stopped activity is still the one recorded.
 */
package cn.evberex.forecast.base.util;

import android.app.Activity;

import cn.evberex.forecast.base.impl.SimpleActivityLifecycleCallbacks;

public class ActivityStackTracker extends SimpleActivityLifecycleCallbacks {
    public static Activity currentActivity;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The identity check means that when a new activity resumes before the old one stops, the
        // old one's stop does not wipe the newer entry.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
