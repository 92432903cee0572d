/*
 * Builds the frame that hosts one feed ad: it inflates a layout looked up by resource name, sizes
 * a border around the render area from the preloader's display size, and animates that border's
 * gradient. The border animation is driven by a main-thread Handler that reposts
 * orientationSwitcher every 100 ms until the view is detached. Once an ad arrives, bind() picks
 * one of two modes. An SDK-rendered native view is placed into renderContainer, while a
 * self-rendered ad shows the picture and description views instead. The action button forwards
 * taps to the SDK view through simulateClick().
 */
package com.vallavan.lib.leto.api.adext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.util.DrawableUtils;
import com.vallavan.lib.leto.widget.ClickGuard;
import com.pelnefen.game.base.be.AdPreloader;
import com.pelnefen.game.base.be.BaseFeedAd;
import com.pelnefen.game.base.be.FeedAdModel;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.pelnefen.game.base.util.MResource;
import com.pelnefen.game.base.view.avi.AVLoadingIndicatorView;

public class ExtraView extends FrameLayout {
    public static final Point defaultSize = new Point(690, 388);

    public int layoutType;
    public int slot;
    public FrameLayout borderContainer;
    public View border;
    public ImageView picView;
    public TextView descView;
    public TextView actionView;
    public AVLoadingIndicatorView loadingIndicator;
    public FrameLayout renderContainer;
    public View contentView;
    public ExtendedAd.ButtonStyle buttonStyle;

    public AdConfig adConfig;
    public BaseFeedAd feedAd;

    public int orientationIndex = 0;

    /**
     * The four directions are cycled by orientationSwitcher, so the gradient appears to turn a
     * full circle every 400 ms.
     */
    public GradientDrawable.Orientation[] orientations = {
            GradientDrawable.Orientation.BOTTOM_TOP,
            GradientDrawable.Orientation.LEFT_RIGHT,
            GradientDrawable.Orientation.TOP_BOTTOM,
            GradientDrawable.Orientation.RIGHT_LEFT
    };
    // Rotates the border gradient every 100 ms
    public Runnable orientationSwitcher = new Runnable() {
        @Override
        public void run() {
            {
                // The index is used and then advanced modulo 4: 0, 1, 2, 3, then back to 0. It
                // therefore always stays within the array bounds. This runnable is only posted
                // once gradient has been set in initViews, so gradient is non-null here.
                gradient.setOrientation(orientations[orientationIndex]);
                orientationIndex++;
                orientationIndex %= 4;
                mainHandler.postDelayed(orientationSwitcher, 100);
            }
        }
    };
    public Handler mainHandler;
    public GradientDrawable gradient;

    public ExtraView(@NonNull Context context, final int slot, int layoutType, ExtendedAd.ButtonStyle buttonStyle) {
        super(context);
        this.slot = slot;
        this.layoutType = layoutType;
        this.buttonStyle = buttonStyle;
        // The handler must exist before initViews() runs, because initViews may post
        // orientationSwitcher on it.
        mainHandler = new Handler(Looper.getMainLooper());
        initViews();
    }

    public FrameLayout getNativeRenderContainer() {
        return renderContainer;
    }

    /**
     * The size comes from the shared AdPreloader, not from this view's measured size. It therefore
     * has a value even before layout, and FeedAd relies on that to match cached ads.
     */
    public Point getNativeRenderContainerSize() {
        return AdPreloader.getInstance(getContext()).getNativeRenderSize();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the callback stops the 100 ms repost loop, which would otherwise keep running
        // after detach. onAttachedToWindow does not restart it, so after a re-attach the border
        // stays still.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(orientationSwitcher);
        }
    }

    private void initViews() {
        final Context ctx = getContext();
        // The layout is inflated with no parent, so any layout params on the layout's root are
        // dropped. The view is attached below with MATCH_PARENT width and WRAP_CONTENT height.
        contentView = LayoutInflater.from(ctx).inflate(MResource.getIdByName(ctx, "R.layout.leto_adext_extra_view"), null);
        borderContainer = contentView.findViewById(MResource.getIdByName(ctx, "R.id.leto_border_container"));
        border = contentView.findViewById(MResource.getIdByName(ctx, "R.id.leto_border"));
        picView = contentView.findViewById(MResource.getIdByName(ctx, "R.id.leto_pic"));
        descView = contentView.findViewById(MResource.getIdByName(ctx, "R.id.leto_desc"));
        actionView = contentView.findViewById(MResource.getIdByName(ctx, "R.id.leto_action"));
        renderContainer = contentView.findViewById(MResource.getIdByName(ctx, "R.id.leto_native_render_container"));
        loadingIndicator = contentView.findViewById(MResource.getIdByName(ctx, "R.id.leto_loading_indicator"));

        loadingIndicator.setIndicator("BallSpinFadeLoaderIndicator");
        loadingIndicator.setIndicatorColor(0xFFFF9500);

        // Rounded clipping is applied only above API 21. It makes whatever the SDK draws inside
        // renderContainer show 12dp corners.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            renderContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtils.dp2px(getContext(), 12));
                }
            });
            renderContainer.setClipToOutline(true);
        }
        Point preloaderSize = AdPreloader.getInstance(ctx).getAdDisplaySize();
        int margin = ScreenUtils.dp2px(ctx, 6);
        // The border is the display size plus 6dp in each dimension. For example, a 600x338 px
        // display at density 3 gives 6dp = 18 px, so the border is 618x356 px. These are
        // LinearLayout params, chosen for the inflated layout's structure.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(preloaderSize.x + margin, preloaderSize.y + margin);
        borderContainer.setLayoutParams(lp);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentView, layoutParams);
        Drawable drawable = border.getBackground();
        // Animation only starts when the border background is a LayerDrawable whose first layer is
        // a GradientDrawable. Any other background leaves gradient null and nothing is posted.
        if (drawable instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable) drawable;
            Drawable dd = ld.getDrawable(0);
            if (dd instanceof GradientDrawable) {
                gradient = (GradientDrawable) dd;
                mainHandler.postDelayed(orientationSwitcher, 100);
            }
        }

        // This is a placeholder label shown until bind() sets a label based on the ad.
        actionView.setText("\u52a0\u8f7d\u4e2d...");
        actionView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The click does nothing until bind() has supplied both a config and an ad. A
                // self-rendered ad is never forwarded either. Every branch returns true.
                if (adConfig == null) {
                    return true;
                }
                if (feedAd == null) {
                    return true;
                }
                if (!adConfig.isSelfRender()) {
                    simulateClick();
                }
                return true;
            }
        });

        showNativeView();
    }

    public void applyButtonColor() {
        // Requires buttonStyle to be non-null; a non-empty color must be parseable by
        // Color.parseColor, or this throws. The button's background is tinted with it.
        if (!TextUtils.isEmpty(buttonStyle.buttonColor)) {
            int color = Color.parseColor(buttonStyle.buttonColor);
            actionView.setBackground(DrawableUtils.tint(actionView.getBackground(), color));
        }
    }

    /**
     * This is the initial mode set by initViews and the mode used for SDK-rendered ads. It shows
     * the render container and hides the picture and description.
     */
    public void showNativeView() {
        renderContainer.setVisibility(View.VISIBLE);
        picView.setVisibility(View.GONE);
        descView.setVisibility(View.GONE);
    }

    public void showSelfRenderView() {
        renderContainer.setVisibility(View.GONE);
        picView.setVisibility(View.VISIBLE);
        descView.setVisibility(View.VISIBLE);
    }

    public static ExtraView create(Context context, int slot, int layoutType, ExtendedAd.ButtonStyle buttonStyle) {
        ExtraView view = new ExtraView(context, slot, layoutType, buttonStyle);
        return view;
    }

    // Forwards a synthetic tap to the SDK's native ad view
    public void simulateClick() {
        // Both the ad and its native view may be absent, for example before bind() or for ads
        // without an SDK view. In that case no event is sent.
        if (feedAd == null) {
            return;
        }
        View feedAdView = feedAd.getNativeView();
        if (feedAdView == null) {
            return;
        }

        // The down and up events both land at (10, 10) in the native view's own coordinates. They
        // are dispatched back to back so the view receives a complete tap.
        MotionEvent downEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 10.0f, 10.0f, 0);

        feedAdView.dispatchTouchEvent(downEvent);
        MotionEvent upEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, 10.0f, 10.0f, 0);
        feedAdView.dispatchTouchEvent(upEvent);
    }

    /**
     * adConfig must be non-null. On the native path, feedAd.getNativeView() must also be non-null.
     * The loading spinner is hidden on both paths.
     */
    public void bind(AdConfig adConfig, BaseFeedAd feedAd) {
        this.adConfig = adConfig;
        this.feedAd = feedAd;

        loadingIndicator.setVisibility(View.GONE);
        if (adConfig.isSelfRender()) {
            showSelfRenderView();
        } else {
            showNativeView();
            // The native view is added only when it has no parent. If it is already attached,
            // including to this container, it is left where it is, and the container is not
            // cleared.
            if (this.feedAd.getNativeView().getParent() == null) {
                renderContainer.removeAllViews();
                renderContainer.addView(this.feedAd.getNativeView());
            }

            FeedAdModel model = feedAd.getGenericModel();
            if (model != null) {
                actionView.setVisibility(View.VISIBLE);
                // The button label is chosen from the model's interaction type. Types 2 and 3
                // share one label, 4 and 5 each have their own, and any other value falls to the
                // default. The self-render branch never reaches this, so its label stays as it
                // was.
                switch (model.getInteractionType()) {
                    case 2:
                    case 3:
                        actionView.setText("\u7acb\u5373\u6253\u5f00");
                        break;
                    case 4:
                        actionView.setText("\u7acb\u5373\u5b89\u88c5");
                        break;
                    case 5:
                        actionView.setText("\u7acb\u5373\u62e8\u6253");
                        break;
                    default:
                        actionView.setText("\u6253\u5f00");
                }
            } else {
                actionView.setVisibility(View.GONE);
            }
        }
    }
}
