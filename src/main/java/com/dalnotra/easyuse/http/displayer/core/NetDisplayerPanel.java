/*
 * Keeps the content view and its owner together so they can be let go in one call.
 */
package com.dalnotra.easyuse.http.displayer.core;

import android.view.View;

/**
 * Holds the inspector's content view for the view that shows it, until the view is detached.
 */
public class NetDisplayerPanel {

    public View contentView;
    public NetDisplayerView displayerView;

    public NetDisplayerPanel(View contentView, NetDisplayerView displayerView) {
        this.contentView = contentView;
        this.displayerView = displayerView;
    }

    /**
     * Nulls both references so the panel no longer holds the views. Code using them after this
     * must check for null.
     */
    public void release() {
        contentView = null;
        displayerView = null;
    }
}
