// Stand-in for the Fox ad SDK's banner view: the ad service is not available, so every load reports no ad.
package com.bravavik.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bravavik.android.view.base.FoxSize;

public class FoxStreamerView extends FrameLayout {
    private FoxListener listener;

    public FoxStreamerView(Context context, FoxSize size) {
        super(context);
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId) {
        final FoxListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onFailedToReceiveAd(-1, "no ad: the Fox ad service is not available");
            }
        });
    }
}
