/*
 * View base whose every constructor ends by calling init with the attrs, null from the code-only
 * constructor, and whose onMeasure reports getDefaultWidth and getDefaultHeight through
 * View.getDefaultSize.
 */
package com.dalnotra.easyuse.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

/**
 * A custom View: init(attrs) runs from every constructor; the default sizes apply when the parent
 * leaves a dimension unspecified.
 */
public abstract class AbsCustomView extends View {

    public AbsCustomView(Context context) {
        super(context);
        // init runs inside the constructor, before a subclass's own field initializers, so values
        // it assigns to initialized fields are overwritten afterwards.
        init(null);
    }

    public AbsCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AbsCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @RequiresApi(api = 21)
    public AbsCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
    }

    public abstract int getDefaultHeight();

    public abstract int getDefaultWidth();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the default only for UNSPECIFIED and the parent's size for
        // AT_MOST and EXACTLY, so a default width of 100 under AT_MOST 300 measures 300.
        setMeasuredDimension(getDefaultSize(getDefaultWidth(), widthMeasureSpec),
                getDefaultSize(getDefaultHeight(), heightMeasureSpec));
    }
}
