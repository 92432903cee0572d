/*
 * Handle for a created ad: show displays or triggers it, and destroy releases it.
 */
package com.dalnotra.easyuse.base.ad.base;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.base.ad.impl.EmptyAdView;

public interface AdDisposable {

    AdDisposable EMPTY = new EmptyAdView();

    /**
     * The container may be null, and ad types that draw no inline view ignore it.
     */
    AdDisposable show(@Nullable ViewGroup container);

    void destroy();
}
