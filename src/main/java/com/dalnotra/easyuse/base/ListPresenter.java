/*
 * Keeps a public view reference and nulls it on release, so any code using view afterwards must
 * check for null.
 */
package com.dalnotra.easyuse.base;

/**
 * Default presenter of BaseListFragment: holds the list view until released.
 */
public class ListPresenter<V extends ListContract> implements ViewPresenter {

    public V view;

    public ListPresenter(V view) {
        this.view = view;
    }

    @Override
    public void release() {
        view = null;
    }
}
