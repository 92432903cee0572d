/*
 * Holds the view it serves and offers three empty hooks. Subclasses override the ones they need;
 * called here, they do nothing.
 */
package com.dalnotra.easyuse.http.displayer.core;

/**
 * The points in a NetDisplayerView's life: set up, attached to a window, detached. The library
 * captures no records, so there is nothing to hand the view at these points yet.
 */
public class NetDisplayerLifecycle {

    public NetDisplayerView displayerView;

    public NetDisplayerLifecycle(NetDisplayerView displayerView) {
        this.displayerView = displayerView;
    }

    /**
     * Empty here.
     */
    public void onInit() {
    }

    public void onAttached() {
    }

    public void onDetached() {
    }
}
