// Stand-in for the ad engine's banner view factory (an ad service, not rebuilt): an empty frame of the banner's size with a close button (id 99981) that calls the close listener.
package com.vallavan.lib.leto.api.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelnefen.game.base.util.MResource;

public class ApiBannerViewFactory {

    public static View create(Context context, int height, int width, View.OnClickListener closeListener) {
        FrameLayout banner = new FrameLayout(context);
        banner.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        ImageView close = new ImageView(context);
        close.setId(99981);
        close.setImageResource(MResource.getIdByName(context, "R.drawable.leto_gray_cross"));
        close.setOnClickListener(closeListener);
        banner.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return banner;
    }
}
