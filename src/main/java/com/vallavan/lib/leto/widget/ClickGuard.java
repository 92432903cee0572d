/*
 * Wraps view clicks so that ClickUtils.isFastClick decides whether each click reaches the
 * subclass.
 */
package com.vallavan.lib.leto.widget;

import android.view.View;

import com.dalnotra.easyuse.util.ClickUtils;

public class ClickGuard {

    /**
     * A click listener that lets a click through to onClicked only when it is not too fast after
     * the last one let through.
     */
    public static abstract class GuardedOnClickListener implements View.OnClickListener {

        public abstract boolean onClicked();

        @Override
        public void onClick(View v) {
            if (!ClickUtils.isFastClick()) {
                // The boolean returned by onClicked is ignored here; only the call itself matters.
                onClicked();
            }
        }
    }
}
