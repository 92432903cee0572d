/*
 * Limits a RecyclerView's measured height to maxHeight, which comes from the maxHeight XML
 * attribute or from setMaxHeight.
 */
package com.dalnotra.easyuse.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.R;

/**
 * <p>描述：设置RecyclerView最大高度</p>
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * The default is 536870911, large enough to act as no limit while staying inside the 30-bit
     * size field of a MeasureSpec.
     */
    public int maxHeight = Integer.MAX_VALUE >> 2;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent or wrap_content. These give negative
        // values, which turn the cap off in onMeasure.
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int heightMode = MeasureSpec.getMode(heightSpec);
            int heightSize = MeasureSpec.getSize(heightSpec);
            // An unbounded parent or a larger offered size becomes AT_MOST maxHeight. With
            // maxHeight 500, EXACTLY 800 becomes AT_MOST 500, while AT_MOST 300 or EXACTLY 300 is
            // kept.
            if (heightMode == MeasureSpec.UNSPECIFIED || heightSize > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Remeasures the view so the new cap takes effect.
        requestLayout();
    }
}
