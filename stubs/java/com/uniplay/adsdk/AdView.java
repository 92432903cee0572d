// Stand-in for the Uniplay ad SDK's banner view: the ad service is not available, so it reports an error once its listener is set.
package com.uniplay.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String adUnitId) {
        super(context);
    }

    public void setAdListener(final AdBannerListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError("no ad: the Uniplay ad service is not available");
            }
        });
    }
}
