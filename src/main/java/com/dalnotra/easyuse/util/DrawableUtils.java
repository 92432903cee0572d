/*
 * Tints a drawable through DrawableCompat so the tint also works on older platform versions.
 */
package com.dalnotra.easyuse.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable helpers.
 */
public class DrawableUtils {

    /**
     * A copy of drawable tinted with color.
     */
    public static Drawable tint(Drawable drawable, int color) {
        // mutate keeps the tint off other drawables loaded from the same resource, which share
        // state until then.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
