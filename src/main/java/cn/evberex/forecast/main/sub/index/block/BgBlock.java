/*
 * Draws the main page's seasonal background and fades a blurred copy of it in as the page scrolls.
 * initView must run first, since refresh and onEvent use the views, threshold and task runner it
 * sets. initData then calls refresh, which decodes the picture once, sets it as the layout
 * background and passes a blur job to the BaseModel, whose consumer fills blurView. Scroll offsets
 * arrive as EventBus messages once registerListener has been called, and unregisterListener stops
 * them.
 */
package cn.evberex.forecast.main.sub.index.block;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.evberex.forecast.R;
import cn.evberex.forecast.util.DateTimeUtils;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.util.BlurUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ScreenUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;

public class BgBlock extends AbsViewBlock implements EventApi.IBuiEvent {
    public static final String TAG = "BgBlock";
    public BaseModel taskRunner;

    public FrameLayout rootLayout;
    public ImageView decorateView;
    public ImageView blurView;
    public View coverView;

    /**
     * Set before decoding, so refresh decodes and blurs at most once per block.
     */
    public boolean loaded = false;
    /**
     * Last alpha applied to both overlay views; onEvent compares against it so an unchanged value
     * skips the setAlpha calls.
     */
    public float lastAlpha;
    public int scrollThreshold;

    public BgBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        rootLayout = (FrameLayout) blockView;
        decorateView = getView(R.id.iv_decorate);
        blurView = getView(R.id.iv_blur);
        coverView = getView(R.id.view_cover);
        // Scroll distance at which the overlay becomes fully opaque: 200 dp rounded to whole
        // pixels, e.g. 600 px on a density-3 screen.
        scrollThreshold = ScreenUtils.dp2pxRounded(getContext(), 200.0F);
        taskRunner = new BaseModel();
    }

    @Override
    public void initData() {
        refresh();
    }

    @Subscribe
    @Override
    public void onEvent(EventApi.EventMessage eventMessage) {
        switch (eventMessage.what) {
            // scroll offset of the main page
            case 1026:
                Integer y = (Integer) eventMessage.data;
                LogUtils.log(TAG, "y=" + y);
                // Linear fade capped at 1: with a 600 px threshold, y = 300 gives 0.5, and any y
                // of 600 or more gives 1.
                float alpha = y >= scrollThreshold ? 1 : y * 1f / scrollThreshold;
                if (lastAlpha != alpha) {
                  blurView.setAlpha(alpha);
                  coverView.setAlpha(alpha);
                  lastAlpha = alpha;
                }
                break;
        }
    }

    public void refresh() {
        if (!loaded) {
            loaded = true;

            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeResource(
                    getContext().getResources(), getBackgroundResId());
                rootLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError from a large bitmap is logged here and leaves bitmap null,
                // so the method returns before the blur step.
                LogUtils.logError(e);
                System.gc();
            }
            if (bitmap == null) {
                return;
            }
            // Final copy so the anonymous Supplier can capture the decoded bitmap.
            final Bitmap blurSource = bitmap;
            taskRunner.asyncSupply(
                new BasePresenter.Supplier<Bitmap>() {
                    @Override
                    public Bitmap get() {
                        return BlurUtils.blur(blurSource, 20, false);
                    }
                },
                new BasePresenter.Consumer<Bitmap>() {
                    @Override
                    public void accept(final Bitmap data) {
                        blurView.setImageBitmap(data);
                    }
                });
        }
        // Runs on every call, not only the first, so each refresh resets both overlays to fully
        // transparent until the next scroll event recomputes them.
        lastAlpha = 0;
        blurView.setAlpha(0);
        coverView.setAlpha(0);
    }

    /** 按月份选择季节背景，并区分白天和夜晚 */
    private int getBackgroundResId() {
        // Calendar.MONTH counts from 0, hence the +1; e.g. MONTH 6 is July, month 7, which falls
        // in the third range and picks an autumn image, with DateTimeUtils.isNight choosing the
        // night or day variant.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (month <= 3) {
            return DateTimeUtils.isNight()
                ? R.drawable.ic_bg_spring_night : R.drawable.ic_bg_spring_day;
        } else if (month <= 6) {
            return DateTimeUtils.isNight()
                ? R.drawable.ic_bg_summer_night : R.drawable.ic_bg_summer_day;
        } else if (month <= 9) {
            return DateTimeUtils.isNight()
                ? R.drawable.ic_bg_autumn_night : R.drawable.ic_bg_autumn_day;
        } else {
            return DateTimeUtils.isNight()
                ? R.drawable.ic_bg_winter_night : R.drawable.ic_bg_winter_day;
        }
    }

    public void registerListener() {
        // Without this, onEvent receives no scroll messages; each registration should be paired
        // with unregisterListener.
        EventApi.register(this);
    }

    public void unregisterListener() {
        EventApi.unregister(this);
    }
}
