package cn.evberex.forecast.util;

import android.app.Activity;
import android.view.ViewGroup;

import cn.evberex.forecast.base.ad.FoxListenerWrapper;

import com.dalnotra.easyuse.util.TaskUtils;
import com.dalnotra.easyuse.util.ViewUtils;

/**
 * Listener for the FoxStreamerView banner in AdHelper.showTuiBanner. Both failure callbacks switch
 * to the fallback banner in the same container, and a received ad makes the container visible.
 */
public final class BannerAdListener extends FoxListenerWrapper {

    public final Activity activity;
    public final ViewGroup group;

    public BannerAdListener(Activity activity, ViewGroup group) {
        this.activity = activity;
        this.group = group;
    }


    @Override
    public void onFailedToReceiveAd(int errorCode, String failMsg) {
        super.onFailedToReceiveAd(errorCode, failMsg);
        // The fallback runs through TaskUtils.runOnUiThread because it adds views to the group.
        TaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdHelper.showFallbackBanner(activity, group);
            }
        });
    }

    @Override
    public void onLoadFailed() {
        // This is the second failure path; it leads to the same fallback as onFailedToReceiveAd.
        super.onLoadFailed();
        TaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdHelper.showFallbackBanner(activity, group);
            }
        });
    }

    @Override
    public void onReceiveAd() {
        super.onReceiveAd();
        ViewUtils.showViews(group);
        // forceLayout marks the group so that the next layout pass measures it again.
        group.forceLayout();
    }
}
