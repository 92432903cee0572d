// Stand-in for the Fox ad SDK's loaded splash ad; never made, as no ad loads.
package com.bravavik.android.view.holder;

import android.view.View;
import android.widget.ImageView;

public interface FoxSplashAd {
    void setScaleType(ImageView.ScaleType scaleType);

    View getView();
}
