/*
 * Shows a generic list of items as pages in a ViewPager that appears endless, with one RadioButton
 * per item in a group that marks the current item. The adapter reports Integer.MAX_VALUE pages and
 * maps each page to an item by remainder, so autoScrollTask only ever moves one page forward.
 * setCarouseSelected applies the same remainder to the indicator. Auto-scrolling is a
 * self-reposting task. It is started on attach, on becoming visible, on new data and on finger up
 * or cancel. It is stopped on detach, on hiding and while a finger is down or moving. bindView has
 * to run before the methods that use adapter, viewPager or indicatorGroup.
 */
package com.dalnotra.easyuse.widget.carousel;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.AbsCustomViewGroup;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.TaskUtils;
import com.dalnotra.easyuse.widget.viewpager.ViewPagerCompat;

import java.util.List;

/**
 * 自动轮播视图，底部以单选按钮指示当前页
 */
public class CarouselView<T> extends AbsCustomViewGroup {
    public static final String TAG = "Mine--";

    public ViewPagerCompat viewPager;
    public RadioGroup indicatorGroup;
    public InnerPagerAdapter<T> adapter;
    /**
     * Delay in milliseconds between automatic page steps; 5000 by default.
     */
    public long interval = 5 * 1000;

    /**
     * 默认条目生成器，按图片地址加载图片
     */
    public static final InnerPagerAdapter.ItemViewGenerator defaultItemGenerator = new InnerPagerAdapter.ItemViewGenerator<String>() {
        @NonNull
        @Override
        public View createItemView(ViewGroup container, String data, int index) {
            ImageView view = new ImageView(container.getContext());
            int height = ScreenUtils.dp2pxRounded(container.getContext(), 100.0F);
            view.setMinimumHeight(height);
            view.setMaxHeight(height * 2);
            view.setAdjustViewBounds(true);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.load(data, view);
            return view;
        }
    };

    /**
     * Turns an unbounded pager position into an indicator index; for example, with 3 items
     * position 7 checks button 1. With no items the position is used as is.
     */
    private void setCarouseSelected(int position) {
        if (adapter.getItemCount() > 0) {
            position %= adapter.getItemCount();
        }
        // Guards against an indicator group that holds fewer buttons than the index, which leaves
        // the checked button unchanged.
        if (indicatorGroup.getChildCount() > position) {
            RadioButton button = (RadioButton) indicatorGroup.getChildAt(position);
            button.setChecked(true);
        }
    }

    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null) {
                // Always steps forward by one page. Because of the large page count the index
                // never has to wrap back to 0 for the items to repeat.
                int index = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(index, true);
                LogUtils.log(TAG, "#轮播taskRunning...index=" + index);
                // Reposting from inside the task keeps the loop going, and it re-checks
                // visibility, attachment and data on every step.
                startAutoScroll();
            }
        }
    };

    /**
     * 是否有数据
     */
    public boolean hasItems() {
        return adapter.getItemCount() > 0;
    }

    /**
     * 停止轮播
     */
    public void stopAutoScroll() {
        LogUtils.log(TAG, "#停止taskRunning...");
        TaskUtils.removeCallbacks(autoScrollTask);
    }

    /**
     * 开始轮播
     */
    public void startAutoScroll() {
        // Removing the task first ensures that repeated starts leave at most one pending step, so
        // the interval is never shortened by duplicate posts.
        TaskUtils.removeCallbacks(autoScrollTask);
        // Scrolling is scheduled only while the view is attached, VISIBLE and has data. Otherwise
        // any pending task stays cancelled.
        if (getVisibility() == VISIBLE && getWindowToken() != null) {
            if (adapter.getItemCount() > 0) {
                TaskUtils.postDelayed(autoScrollTask, interval);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_carousel_layout;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    /**
     * The adapter is updated first so that the indicator rebuild, the selection and the restart
     * below all see the new item count.
     */
    public void setData(List<T> items) {
        adapter.setData(items);
        int size = CollectionUtils.size(items);
        LogUtils.log(TAG, "#setData," + System.currentTimeMillis());
        indicatorGroup.removeAllViews();
        LogUtils.log(TAG, "#setData2," + System.currentTimeMillis());
        // One params object gives every button except the first a 4 dp left margin, so the gaps
        // fall only between buttons.
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dp2pxRounded(getContext(), 4.0F);
        for (int i = 0; i < size; i++) {
            RadioButton button = new RadioButton(getContext());
            // Disabled buttons cannot be tapped, so the checked button changes only through
            // setCarouseSelected.
            button.setEnabled(false);
            button.setButtonDrawable(R.drawable.radio_carouse_selector);
            if (i > 0) {
                indicatorGroup.addView(button, params);
            } else {
                indicatorGroup.addView(button);
            }
        }
        LogUtils.log(TAG, "#setData3," + System.currentTimeMillis());
        setCarouseSelected(0);
        LogUtils.log(TAG, "#setData4," + System.currentTimeMillis());
        LogUtils.log(TAG, "#setData#end," + System.currentTimeMillis());
        // Restarts the timer so the first step after new data waits a full interval.
        startAutoScroll();
    }

    /**
     * 设置点击监听
     */
    public void setItemClickListener(InnerPagerAdapter.OnItemClickListener listener) {
        adapter.setItemClickListener(listener);
    }

    /**
     * 设置条目生成器
     */
    public void setOnItemGenerator(InnerPagerAdapter.ItemViewGenerator generator) {
        adapter.setItemGenerator(generator);
    }

    /**
     * 设置轮播时间间隔，单位毫秒
     */
    public void setTimeTurn(long interval) {
        // Only later scheduling uses the new value; a step that is already pending keeps the old
        // delay.
        this.interval = interval;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding cancels the pending step and showing schedules a new one, so a hidden carousel
        // never advances.
        if (visibility != VISIBLE) {
            stopAutoScroll();
        } else {
            startAutoScroll();
        }
    }

    @Override
    public View bindView(View view) {
        viewPager = findViewById(R.id.view_pager);
        indicatorGroup = findViewById(R.id.rg_radios);

        // Uses the default generator until setOnItemGenerator replaces it, so items are expected
        // to be image sources unless that call is made.
        adapter = new InnerPagerAdapter<>();
        adapter.setItemGenerator(defaultItemGenerator);
        viewPager.setAdapter(adapter);
        // Stops auto-scrolling while the finger is down or moving and restarts it on up or cancel.
        // Returning false leaves the touch to the pager, so swiping still works.
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_MOVE) {
                    stopAutoScroll();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    startAutoScroll();
                }
                return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with both swipes and automatic steps.
                setCarouseSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return this;
    }

    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
