/*
 * Base for ad wrappers that holds the placement id, the app listener and a weak reference to the
 * activity, so a pending ad does not keep the activity from being collected.
 */
package com.dalnotra.easyuse.base.ad.base;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public abstract class AbstractAd implements AdDisposable {
    public final String placementId;
    public AdListener listener;
    public WeakReference<Activity> activityRef;

    public AbstractAd(Activity activity, String placementId, AdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        this.activityRef = new WeakReference<>(activity);
    }

    @Nullable
    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    /**
     * After destroy, getActivity returns null, and subclasses that null-check listener stop
     * forwarding callbacks.
     */
    @Override
    public void destroy() {
        listener = null;
        activityRef = null;
    }
}
