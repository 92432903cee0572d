/*
 * Wraps RewardVideoAD with a preload-then-show flow. The constructor starts loading with
 * showRequested set, so the cached video is held instead of shown. show plays a cached, unshown
 * video that is not close to expiry at once. Otherwise it starts a load, unless one is already
 * running, and clears showRequested so that onVideoCached shows the video when it arrives. The
 * reward callback is forwarded to the listener as onADExposure.
 */
package com.dalnotra.easyuse.base.ad.gdt;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.base.AbstractAd;
import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.base.ad.base.AdListener;
import com.dalnotra.easyuse.util.LogUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GdtRewardVideoAd extends AbstractAd implements AdDisposable, RewardVideoADListener {
    /**
     * Margin before expiry. With an expire timestamp of 100000, show plays the video directly only
     * while elapsedRealtime is below 97000.
     */
    public static final long SHOW_BUFFER_MS = 3000;
    public static final String TAG = "AppAdTag/GdtVideoAd";

    public final RewardVideoAD rewardVideoAD;
    /**
     * false means a show call is waiting for the video; onVideoCached then shows it and sets the
     * flag back to true.
     */
    public boolean showRequested = false;
    public boolean videoCached = false;
    public boolean loading = false;

    public GdtRewardVideoAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
        rewardVideoAD = new RewardVideoAD(activity, placementId, this);
        // 预加载，缓存完成时不自动展示
        showRequested = true;
        loading = true;
        rewardVideoAD.loadAD();
    }

    @Override
    public AdDisposable show(@Nullable ViewGroup container) {
        // Cleared first, so a load started below, or one still pending from the constructor, ends
        // in showAD from onVideoCached.
        showRequested = false;
        // 已缓存、未展示且未临近过期时直接展示，否则重新加载
        if (videoCached && !rewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - GdtRewardVideoAd.SHOW_BUFFER_MS) {
            rewardVideoAD.showAD();
        } else {
            // A load already in progress is reused, and its onVideoCached will show the video.
            if (loading) {
                return this;
            }
            loading = true;
            rewardVideoAD.loadAD();
        }
        return this;
    }

    @Override
    public void onError(AdError adError) {
        LogUtils.log(TAG, "#onError,msg=" + adError.getErrorMsg());
        // Clearing loading lets a later show call retry the load.
        loading = false;
        if (listener != null) {
            listener.onFailure("#onError,msg=" + adError.getErrorMsg());
        }
    }

    @Override
    public void onVideoComplete() {
        LogUtils.log(TAG, "#onVideoComplete");
    }

    @Override
    public void onADClose() {
        LogUtils.log(TAG, "#onADClose");
        if (listener != null) {
            listener.onADDismissed();
        }
    }

    @Override
    public void onADShow() {
        LogUtils.log(TAG, "#onADShow");
    }

    @Override
    public void onADExpose() {
        LogUtils.log(TAG, "#onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        LogUtils.log(TAG, "#onReward");
        if (listener != null) {
            // Reaching the reward is reported to the app as onADExposure.
            listener.onADExposure();
        }
    }

    @Override
    public void onADClick() {
        LogUtils.log(TAG, "#onADClick");
        if (listener != null) {
            listener.onADClicked();
        }
    }

    @Override
    public void onVideoCached() {
        LogUtils.log(TAG, "#onVideoCached");
        loading = false;
        videoCached = true;
        // The flag stays true after the constructor's preload, so caching alone never shows the
        // video before show is called.
        if (!showRequested) {
            showRequested = true;
            rewardVideoAD.showAD();
        }
    }

    @Override
    public void onADLoad() {
        LogUtils.log(TAG, "#onADLoad");
    }

}
