/*
 * Serves native express ads to any number of containers by pairing two FIFO queues: loaded ad
 * views and containers waiting for one. The constructor preloads a batch. show queues its
 * container, and if no view is spare it hides the container and requests another batch; onADLoaded
 * then drains both queues through renderNext. The loading flag stops show from issuing a second
 * request while one is in flight, and renderedViews records each view put on screen so destroy can
 * free it.
 */
package com.dalnotra.easyuse.base.ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.base.AbstractAd;
import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.base.ad.base.AdListener;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ViewUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public class GdtNativeAd extends AbstractAd implements AdDisposable,
        NativeExpressAD.NativeExpressADListener {
    public static final String TAG = "AppAdTag/GdtNativeAd";
    /**
     * Views requested per loadAD call. For example, three show calls during the first load are all
     * filled by one batch of five, leaving two views queued for later calls.
     */
    public static final int PRELOAD_COUNT = 5;
    public final Queue<NativeExpressADView> adViews = new ArrayDeque<>();
    public final Queue<ViewGroup> containers = new ArrayDeque<>();
    /**
     * Holds weak references, so the list does not keep detached views alive; destroy frees those
     * still reachable.
     */
    public final List<WeakReference<NativeExpressADView>> renderedViews = new ArrayList<>();
    public NativeExpressAD nativeAD;
    // 加载/已加载/失败后结束
    public boolean loading;

    public GdtNativeAd(Activity activity, String placementId, AdListener listener) {
        super(activity, placementId, listener);
        // Full width with automatic height lets each view take the container's width and its own
        // height.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();

        nativeAD = new NativeExpressAD(activity, adSize, placementId, this);
        nativeAD.setVideoOption(option);
        nativeAD.setMaxVideoDuration(60);
        nativeAD.setVideoPlayPolicy(1);
        // The preload starts at construction, so loading is already true before any show call.
        nativeAD.loadAD(PRELOAD_COUNT);
        loading = true;
    }

    /**
     * Pairs the head of each queue. Both are polled before the activity check, so when the
     * activity is gone that view and container are dropped rather than kept.
     */
    private void renderNext() {
        if (CollectionUtils.hasNullOrEmpty(new Collection[]{adViews, containers})) {
            return;
        }
        NativeExpressADView adView = adViews.poll();
        ViewGroup container = containers.poll();
        if (CollectionUtils.hasNullOrEmpty(adView, container)) {
            return;
        }
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // Reverses the hideViews that show applied while the container was waiting.
        ViewUtils.showViews(container);
        container.removeAllViewsInLayout();
        container.addView(adView);
        // The render outcome is reported later through onRenderSuccess or onRenderFail.
        adView.render();
        // 保存引用，destroy时统一回收
        renderedViews.add(new WeakReference<>(adView));
    }

    @Override
    public AdDisposable show(@Nullable ViewGroup container) {
        // 利用队列来处理多个请求
        if (container == null) {
            return this;
        }
        // The container is queued before any branch, so while a load runs it is filled later by
        // onADLoaded, in arrival order.
        containers.offer(container);
        if (loading) {
            ViewUtils.hideViews(container);
            return this;
        }
        // With no spare view, the container is hidden and a new batch is requested; onADLoaded
        // will render into it.
        if (CollectionUtils.hasNullOrEmpty(new Collection[]{adViews})) {
            ViewUtils.hideViews(container);
            loading = true;
            nativeAD.loadAD(PRELOAD_COUNT);
        } else {
            // A spare view left from an earlier batch is used at once.
            renderNext();
        }
        return this;
    }


    @Override
    public void destroy() {
        super.destroy();
        // 回收资源
        if (!CollectionUtils.hasNullOrEmpty(new Collection[]{renderedViews})) {
            // Weak references already cleared are skipped, so only views still alive are
            // destroyed.
            for (WeakReference<NativeExpressADView> view : renderedViews) {
                if (view != null && view.get() != null) {
                    view.get().destroy();
                }
            }
            renderedViews.clear();
        }
        // Loaded but unrendered views and waiting containers are dropped without being rendered.
        adViews.clear();
        nativeAD = null;
        containers.clear();
        loading = false;
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.log(TAG, "#onNoAD,msg=" + adError.getErrorMsg());
        // Clearing loading lets the next show call retry the request; containers already waiting
        // stay hidden and queued.
        loading = false;
        if (listener != null) {
            listener.onFailure("onNoAD," + adError.getErrorMsg());
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        LogUtils.log(TAG, "#onADLoaded");
        if (!CollectionUtils.hasNullOrEmpty(new Collection[]{list})) {
            // Appends to any views left from earlier batches rather than replacing them.
            adViews.addAll(list);
        }
        LogUtils.log(TAG, "#onADLoaded,size=" + CollectionUtils.size(list));
        // Fills every waiting container while loaded views remain.
        while (!adViews.isEmpty() && !containers.isEmpty()) {
            // Each renderNext call polls one view and one container, so the loop runs min(views,
            // containers) times. For example, five views and two containers render two views and
            // keep three.
            renderNext();
        }
        // Cleared after draining, so a later show that finds the view queue empty triggers a new
        // batch.
        loading = false;
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "#onRenderFail");
        // 渲染失败
        loading = false;
        if (listener != null) {
            listener.onFailure("onRenderFail");
        }
    }


    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "#onRenderSuccess");
        // 渲染成功
        loading = false;
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "#onADExposure");
        loading = false;
        if (listener != null) {
            listener.onADExposure();
        }
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "#onADClicked");
        if (listener != null) {
            listener.onADClicked();
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "#onADClosed");
        if (listener != null) {
            // The SDK's close is reported to the app as a dismissal.
            listener.onADDismissed();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "#onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "#onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        LogUtils.log(TAG, "#onADCloseOverlay");
    }
}
