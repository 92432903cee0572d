/*
 * Calls a presenter makes on its screen: error and loading display, a short message, closing, and
 * the Context.
 */
package com.dalnotra.easyuse.base;

import android.content.Context;

/**
 * The view side of a presenter.
 */
public interface BaseView {
    Context getContext();

    void showError(String reason);

    /**
     * Same as showError(String), with the text given as a resource id.
     */
    void showError(int resId);

    void hideError();

    void showLoading();

    void hideLoading();

    void toast(String text);

    void finish();
}
