/*
 * Arranges child views left to right in rows, starting a new row whenever the next child plus
 * right padding would pass the view's width, and in the collapsed state (singleLine) sizes and
 * shows only the first row. onMeasure and onLayout walk the children in the same order with the
 * same wrap test and the same gap fields. onMeasure adds up the row heights, and onLayout then
 * places each child at the running x and y. expand, collapse, toggle and setGaps change that
 * shared state and call requestLayout so that both passes run again.
 */
package com.dalnotra.easyuse.widget.autowrap;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class AutoWrapRowLayout extends ViewGroup {
    /**
     * Pixel width used by onMeasure whenever the width spec is not EXACTLY, so under WRAP_CONTENT
     * or UNSPECIFIED the view is 100 px wide whatever its children need.
     */
    public static final int DEFAULT_WIDTH = 100;
    /**
     * While true, both passes stop at the first child that would open a second row. Writing the
     * field directly does not request a new layout, unlike expand and collapse.
     */
    public boolean singleLine = true;

    public AutoWrapRowLayout(@NonNull Context context) {
        super(context);
        parseAttributes(null);
    }

    public AutoWrapRowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    public AutoWrapRowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AutoWrapRowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
    }

    /**
     * 展开
     */
    public void expand() {
        // Only a real change of state triggers requestLayout, so calling this when already
        // expanded does nothing.
        if (singleLine) {
            singleLine = false;
            requestLayout();
        }
    }

    /**
     * 根据当前状态切换
     */
    public void toggle() {
        if (singleLine) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * 获取水平间距
     */
    public int getHorizontalGap() {
        return horizontalGap;
    }

    /**
     * 获取垂直间距
     */
    public int getVerticalGap() {
        return verticalGap;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();


        int row = 0;
        int lengthX = getPaddingLeft();
        int lengthY = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // Same test as onMeasure, made against the width that onMeasure set. A child that
            // alone is wider than the space also wraps, even when it is first, which pushes it
            // down by verticalGap, or places nothing at all when collapsed.
            if (lengthX + view.getMeasuredWidth() + getPaddingRight() > getMeasuredWidth()) {
                lengthX = getPaddingLeft();
                // row holds the height of the tallest child in the finished row, so the next row
                // starts below it plus the gap; for example, top padding 8, row 40 and gap 10 put
                // the second row at y 58.
                lengthY += row + verticalGap;
                row = 0;
                //如果是未展开状态，则停止
                if (singleLine) {
                    // The children after the break get no layout call in this pass, so they are
                    // not positioned for the collapsed state.
                    break;
                }
            }
            if (view.getMeasuredHeight() > row) {
                row = view.getMeasuredHeight();
            }
            view.layout(lengthX, lengthY, lengthX + view.getMeasuredWidth(), lengthY + view.getMeasuredHeight());
            lengthX += view.getMeasuredWidth() + horizontalGap;
        }
    }

    /**
     * 宽度：EXACTLY 时取给定宽度，否则取默认宽度
     * 高度：EXACTLY 时取给定高度，否则为各行高度与间距之和加上内边距
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        int width = DEFAULT_WIDTH;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        int lengthX = getPaddingLeft(), lengthY = 0;
        int row = 0;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // measureChild removes this view's padding from the available size before measuring
            // the child.
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            if (lengthX + view.getMeasuredWidth() + getPaddingRight() > width) {
                lengthX = getPaddingLeft();
                row = 0;
                // Only the gap is added here; the new row's height is added by the step below as
                // its children arrive.
                lengthY += verticalGap;
                //如果是未展开状态，则停止
                if (singleLine) {
                    break;
                }
            }
            if (view.getMeasuredHeight() > row) {
                // lengthY grows only by the amount this child is taller than the current row, so
                // it stays the sum of finished rows, gaps and the current row; for example,
                // heights 30 then 50 in one row add 30 and then 20.
                lengthY += view.getMeasuredHeight() - row;
                row = view.getMeasuredHeight();
            }
            lengthX += view.getMeasuredWidth() + horizontalGap;
        }

        // An EXACTLY height replaces the computed one. Otherwise both paddings are added here,
        // because lengthY started at 0 rather than at the top padding.
        if (heightMode == MeasureSpec.EXACTLY) {
            lengthY = heightSize;
        } else {
            lengthY = lengthY + getPaddingBottom() + getPaddingTop();
        }
        setMeasuredDimension(width, lengthY);
    }

    /**
     * 折叠
     */
    public void collapse() {
        if (!singleLine) {
            singleLine = true;
            requestLayout();
        }
    }


    /**
     * Pixels placed after every child in a row; the trailing gap is part of lengthX when the next
     * child's wrap test runs.
     */
    public int horizontalGap = 10;

    /**
     * Pixels between rows; it is added at each wrap in both onMeasure and onLayout.
     */
    public int verticalGap = 10;

    /**
     * 设置间距
     */
    public void setGaps(int horizontalGap, int verticalGap) {
        // Both gaps are compared first, so a single requestLayout covers a change to either one or
        // both.
        boolean changed = false;
        if (this.horizontalGap != horizontalGap) {
            this.horizontalGap = horizontalGap;
            changed = true;
        }
        if (this.verticalGap != verticalGap) {
            changed = true;
            this.verticalGap = verticalGap;
        }
        if (changed) {
            requestLayout();
        }
    }
}
