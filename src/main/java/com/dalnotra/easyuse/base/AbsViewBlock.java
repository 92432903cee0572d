/*
 * Controller of a section of a layout that is not itself a View: it keeps the context and, after
 * controllView, the section's view, through which getView, show and hide act.
 */
package com.dalnotra.easyuse.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Controller of one part of a screen: controllView(container) binds it to a view of the host
 * layout, then runs initView() and initData().
 */
public abstract class AbsViewBlock {

    private final Context context;
    public View blockView;

    public AbsViewBlock(@NonNull Context context) {
        this.context = context;
    }

    public void controllView(View container) {
        // Set before the hooks, since initView and getView read blockView; calling getView, show
        // or hide before controllView throws on a null blockView.
        this.blockView = container;
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) blockView.findViewById(id);
    }

    public void show() {
        blockView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        blockView.setVisibility(View.GONE);
    }
}
