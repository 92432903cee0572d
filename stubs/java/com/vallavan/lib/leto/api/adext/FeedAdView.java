// Stand-in for the ad engine's in-game feed ad view (an ad service, not rebuilt): a frame that holds the platform's ad view, placed at the bottom centre of the game's window (the game's placing options are not read).
package com.vallavan.lib.leto.api.adext;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelnefen.game.base.be.AdPreloader;
import com.pelnefen.game.base.be.BaseFeedAd;
import com.pelnefen.game.base.be.bean.AdConfig;

import org.json.JSONObject;

public class FeedAdView extends FrameLayout {

    public int adId;
    public FeedAd.AdStyle style;
    public final FrameLayout renderContainer;

    public FeedAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderContainer = new FrameLayout(context);
        addView(renderContainer);
    }

    public void setupAd(int adId, FeedAd.AdStyle style) {
        this.adId = adId;
        this.style = style;
    }

    public FrameLayout getNativeRenderContainer() {
        return renderContainer;
    }

    public Point getNativeRenderContainerSize() {
        return AdPreloader.getInstance(getContext()).getNativeRenderSize();
    }

    public void applyGravityConfig(JSONObject params) {
    }

    public ViewGroup.LayoutParams getMeasuredLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void removeFromSuperview() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Puts the ad's own view in the render container, unless another parent holds it.
     */
    public void bindAd(AdConfig adConfig, BaseFeedAd feedAd) {
        View adView = feedAd.getNativeView();
        if (adView != null && adView.getParent() == null) {
            renderContainer.removeAllViews();
            renderContainer.addView(adView);
        }
    }
}
