/*
 * FrameLayout base in which every constructor chains into the four-argument one, so inflation and
 * the hooks run exactly once whichever constructor the caller or the layout inflater uses.
 */
package com.dalnotra.easyuse.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view group that inflates getLayoutId() into itself, then calls bindView(root), init(attrs)
 * and setupAdapter() in that order.
 */
public abstract class AbsCustomViewGroup extends FrameLayout {

    public AbsCustomViewGroup(Context context) {
        this(context, null);
    }

    public AbsCustomViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AbsCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument FrameLayout constructor needs API 21, so every constructor here does
        // as well.
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attached to this group, so the layout's root becomes a child of it and inflate returns
        // this group itself as root.
        View root = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        // These hooks run inside a subclass's super-constructor call, before its field
        // initializers, so fields with initializers lose what the hooks assign to them.
        bindView(root);
        init(attrs);
        setupAdapter();
    }

    public abstract int getLayoutId();

    public abstract View bindView(View root);

    public void init(AttributeSet attrs) {
    }

    public void setupAdapter() {
    }

    public View findView(int id) {
        return findViewById(id);
    }
}
