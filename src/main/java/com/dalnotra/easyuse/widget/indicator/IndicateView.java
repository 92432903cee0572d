/*
 * Draws a rounded bar under a TabLayout in place of its tab indicator, spanning the horizontal
 * range held in left and right. attachTabLayout finds the tab strip and its scrolling parent. Each
 * placement method then measures the current tab, centres a bar of the given width on it and
 * subtracts the horizontal scroll before handing the range to setBounds, which redraws. While a
 * ViewPager swipe moves between two tabs, updateOffset stretches and slides the bar between them
 * in three phases, and snapToCurrent places it at rest on currentPosition.
 */
package com.dalnotra.easyuse.widget.indicator;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * @desc 指示线
 */
public class IndicateView extends View {
    public static final int DEFAULT_RADIUS = 100; // 默认指示器圆角
    /**
     * Splits a page swipe into thirds: first the right edge stretches, then the whole bar slides,
     * then the left edge pulls in.
     */
    public static final float SEGMENT_RATIO = 0.33f; // 分割比率
    public final int baseOffset = 0;
    public LinearLayout tabContainer;
    public HorizontalScrollView scrollView;
    public TabLayout tabLayout;
    public RectF rect;
    public Paint paint;
    public int color;
    /**
     * Bar thickness in pixels. attachTabLayout also gives this value to TabLayout as its own
     * indicator height when it cannot find the tab strip.
     */
    public int height = 10;
    public int left = 0;
    public int right = 0;
    public int width = 20;
    public int currentPosition = 0;

    public IndicateView(Context context) {
        super(context);
        color = Color.RED;
        rect = new RectF();
        initPaint();
    }

    public IndicateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        color = Color.RED;
        rect = new RectF();
        initPaint();
    }

    @SuppressWarnings("unused")
    public IndicateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        color = Color.RED;
        rect = new RectF();
        initPaint();
    }

    @SuppressWarnings("unused")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IndicateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        color = Color.RED;
        rect = new RectF();
        initPaint();
    }

    private void initPaint() {

        width = ScreenUtils.dp2pxRounded(getContext(), 20);

        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The bar runs from the top of this view down to height, between the last left and right
        // values set.
        rect.left = left;
        rect.top = 0;
        rect.right = right;
        rect.bottom = height;
        canvas.drawRoundRect(rect, DEFAULT_RADIUS, DEFAULT_RADIUS, paint);

    }

    private void updateIndicator() {
        if (null == tabContainer || null == scrollView) {
            return;
        }

        View item = tabContainer.getChildAt(currentPosition);
        if (item == null) {
            return;
        }
        final int offset = (item.getWidth() - width) / 2;
        left = tabLayout.getLeft() + item.getLeft() - scrollView.getScrollX() + offset;
        right = tabLayout.getLeft() + item.getRight() - scrollView.getScrollX() - offset;
        setBounds(left, right);
    }

    public void setBounds(int left, int right) {
        this.left = left;
        this.right = right;

        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setHeight(int height) {
        this.height = height;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setWidth(int width) {
        this.width = width;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void attachTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        if (null == this.tabLayout) {
            return;
        }
        try {

            // Expects the first child of the TabLayout to be the LinearLayout holding the tab
            // views. A different structure throws here; the exception is logged, and the later
            // null checks then skip positioning.
            tabContainer = (LinearLayout) this.tabLayout.getChildAt(0);
            scrollView = (HorizontalScrollView) tabContainer.getParent();
            scrollView.setOnTouchListener(new OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {

                    // Recomputes the bar on every touch event, so it follows the strip while the
                    // user scrolls the tabs by hand.
                    View item = tabContainer.getChildAt(currentPosition);
                    if (item == null) {
                        return false;
                    }
                    final int offset = (item.getWidth() - width) / 2;
                    // 跟随滚动实时更新指示器位置
                    left = tabLayout.getLeft() + item.getLeft() - scrollView.getScrollX() + offset;
                    right = tabLayout.getLeft() + item.getRight() - scrollView.getScrollX() - offset;
                    setBounds(left, right);

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;

                        case MotionEvent.ACTION_MOVE:
                            break;

                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            // Returning true consumes up and cancel, so the scroll view's own
                            // touch handling does not receive them; all other actions pass
                            // through.
                            return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        // Without the strip this view cannot place itself, so TabLayout's built-in indicator takes
        // over at this bar's height.
        if (null == tabContainer || null == scrollView) {
            this.tabLayout.setSelectedTabIndicatorHeight(height);
        }
    }

    public void setCurrentPosition(int pos) {
        currentPosition = pos;
    }

    public void snapToCurrent() {
        if (null == tabContainer || null == scrollView) {
            return;
        }

        View currenTab = tabContainer.getChildAt(currentPosition);
        if (currenTab == null) {
            return;
        }

        // Centres the bar on the current tab. For example, a 120 px tab with a 40 px bar gives an
        // inset of 40; with the tab at 100 px, the TabLayout at 0 and 30 px scrolled, left is 110
        // and right is 150.
        final int checkCount = (currenTab.getWidth() - width) / 2;
        left = tabLayout.getLeft() + currenTab.getLeft() - scrollView.getScrollX() + checkCount;
        right = left + width;

        setBounds(left, right);

        ViewCompat.postInvalidateOnAnimation(this);

    }

    public void onPageScrolled(boolean isSelect, float positionOffset, int position) {
        updateOffset(positionOffset, position);
    }

    /**
     * @param offset   滑动偏移，不一定是 0~1 !!
     * @param position 一般是小值，offset是偏移到高值
     */
    private void updateOffset(float offset, int position) {
        // An offset at or near 0, or at 1, means the page is at rest, so placement is left to
        // snapToCurrent and the touch listener.
        if (offset <= 0.000001 || offset >= 1 || null == tabContainer || null == scrollView) {
            return;
        }

        float lOld, rOld, lNew, rNew;

        int realPos = position;
        boolean isR = true;
        // When currentPosition equals position, the swipe heads toward position + 1; otherwise the
        // pair is taken as currentPosition and position.
        if (currentPosition == position) {// 向右滑动
            realPos = realPos + 1;
            isR = false;
        }
        View item = tabContainer.getChildAt(currentPosition);
        View nextItem = tabContainer.getChildAt(realPos);
        if (CollectionUtils.hasNullOrEmpty(item, nextItem)) {
            return;
        }

        // After the swap, nextItem is in both cases the tab at position and item is its neighbour,
        // which the geometry below treats as lying to its right.
        if (!isR) { // 使 nextItem 始终为位置较小的那一项
            View temp = item;
            item = nextItem;
            nextItem = temp;
        }

        // item ，nextItem 很多时候不是最终状态
        int distence = (nextItem.getWidth() + item.getWidth()) / 2;

        int checkNextCount = (nextItem.getWidth() - width) / 2;
        int checkCount = (item.getWidth() - width) / 2;
        lOld = tabLayout.getLeft() + nextItem.getLeft() - scrollView.getScrollX();
        rOld = lOld + width + distence;

        // With two 100 px tabs starting at 0, a 20 px bar and no scroll, lOld is 0, distence is
        // 100 and the inset is 40. The bar grows from 40..60 at offset 0 to 40..140 at one third,
        // slides to 60..160 at two thirds, then its left edge closes in until it sits at 140..160
        // under the second tab.
        if (offset <= SEGMENT_RATIO) {
            lNew = lOld + checkNextCount;
            rNew = (width + lNew)
                    + (distence - width) * (offset / SEGMENT_RATIO);

        } else if (offset <= SEGMENT_RATIO * 2) {
            lNew =
                    lOld + (width * ((offset - SEGMENT_RATIO) / SEGMENT_RATIO) + checkNextCount);
            rNew = lNew + distence;

        } else {
            lNew =
                    lOld + (width + (distence - width) * ((offset - 2
                            * SEGMENT_RATIO) / SEGMENT_RATIO) + checkNextCount);
            rNew = rOld + checkNextCount;

        }

        setBounds((int) lNew, (int) rNew);

    }
}
