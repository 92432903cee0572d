/*
 * Plays a frame animation on a character image and lets taps step through a list of weather hints,
 * posting an event to show or close each one. setHints replaces the list and rewinds the position.
 * initData wires the tap handler and starts the animation after a 10-second delay, and it needs
 * imageView from initView. When a hint is shown, the animation runs for 2 seconds before
 * stopRunnable halts it.
 */
package cn.evberex.forecast.main.sub.index.weather.block;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.event.WeatherHintEvent;
import cn.evberex.forecast.base.model.WeatherEntity;

import com.dalnotra.easyuse.base.AbsViewBlock;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.TaskUtils;

import java.util.List;

public class CuteManBlock extends AbsViewBlock {

    /**
     * Index of the next hint to show; it equals hints.size() once the last hint has been shown.
     */
    public int index = 0;

    public ImageView imageView;

    public AnimationDrawable animation;

    public List<WeatherEntity.Hint> hints;

    public CuteManBlock(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initData() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no hints a tap does nothing, not even stopping the animation.
                if (CollectionUtils.hasNullOrEmpty(hints)) {
                    return;
                }
                stopDrawable();
                // after the last hint, one more click closes the hint and starts over
                if (index == hints.size()) {
                    index = 0;
                    EventApi.post(new WeatherHintEvent(false));
                    startDrawable();
                    return;
                }
                // Example with three hints: taps show hints 0, 1 and 2, index reaches 3, and the
                // fourth tap closes the hint and rewinds to 0.
                WeatherEntity.Hint hint = CollectionUtils.getSafe(hints, index % hints.size());
                index++;
                if (hint == null) {
                    EventApi.post(new WeatherHintEvent(false));
                } else {
                    startDrawable();
                    // Removing the pending stop first means rapid taps restart the 2-second window
                    // instead of stacking stops.
                    TaskUtils.removeCallbacks(stopRunnable);
                    TaskUtils.postDelayed(stopRunnable, 2000L);
                    EventApi.post(new WeatherHintEvent(true, hint));
                }
            }
        });

        TaskUtils.removeCallbacks(startRunnable);
        TaskUtils.postDelayed(startRunnable, 10000L);
    }

    @Override
    public void initView() {
        imageView = getView(R.id.iv_main_default);
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable) imageView.getDrawable();
    }

    public Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            if (imageView != null) stopDrawable();
        }
    };

    public Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            if (imageView != null) startDrawable();
        }
    };

    public void setHints(List<WeatherEntity.Hint> hints) {
        this.hints = hints;
        index = 0;
    }

    public void stopAnimation() {
        stopDrawable();
    }

    private void startDrawable() {
        animation.start();
    }

    private void stopDrawable() {
        animation.stop();
    }
}
