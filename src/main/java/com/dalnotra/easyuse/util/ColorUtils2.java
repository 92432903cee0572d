/*
 * Classifies colors and bitmaps as dark or light by HSL lightness, and also parses colors and sets
 * alpha. A bitmap goes through Palette, and the HSL of its most populous swatch is tested against
 * 0.5. A single pixel is tested only when Palette finds no swatch.
 */
package com.dalnotra.easyuse.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public final class ColorUtils2 {
    /**
     * Results returned by getPaletteBrightness; UNKNOWN means there was no swatch to judge.
     */
    public static final int LIGHT = 0;
    public static final int DARK = 1;
    public static final int UNKNOWN = 2;

    @ColorInt
    public static int parseColorOrDefault(String colorStr, @ColorInt int defaultColor) {
        // Any exception from Color.parseColor, such as one for an unrecognized format, yields
        // defaultColor instead of propagating.
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * 判断色板样色是偏深色还是偏亮色
     */
    public static int getPaletteBrightness(Palette palette) {
        Palette.Swatch imageSwatch = getDominantSwatch(palette);
        if (imageSwatch == null) {
            return UNKNOWN;
        }
        return isDarkHsl(imageSwatch.getHsl()) ? DARK : LIGHT;
    }

    @Nullable
    public static Palette.Swatch getDominantSwatch(Palette palette) {
        Palette.Swatch dominantSwatch = null;
        if (palette != null) {
            final List<Palette.Swatch> swatches = palette.getSwatches();
            for (Palette.Swatch swatch : swatches) {
                // Strict greater-than keeps the earlier swatch when populations are equal; a null
                // palette or an empty swatch list leaves the result null.
                if (dominantSwatch == null || swatch.getPopulation() > dominantSwatch.getPopulation()) {
                    dominantSwatch = swatch;
                }
            }
        }

        return dominantSwatch;
    }

    /**
     * 判断图片是否较暗.
     *
     * @param bitmap The bitmap.
     * @return {@code true}: 深色<br>{@code false}: 浅色
     */
    public static boolean isDarkBitmap(@NonNull Bitmap bitmap) {
        return isDarkBitmapAt(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    public static boolean isDarkBitmapAt(@NonNull Bitmap bitmap, int x, int y) {
        // Allowing at most three colors keeps the palette coarse; x and y are read only when no
        // swatch was produced.
        Palette palette = Palette.from(bitmap).maximumColorCount(3).generate();
        if (null != palette && palette.getSwatches().size() > 0) {
            return getPaletteBrightness(palette) == DARK;
        }
        return isDarkColor(bitmap.getPixel(x, y));
    }


    /**
     * 判断颜色HSL模型明度是否偏低
     */
    public static boolean isDarkHsl(float[] hslColor) {
        // Index 2 of an HSL array is lightness in 0..1, so exactly 0.5 counts as light.
        return hslColor[2] < 0.5f;
    }

    /**
     * 判断颜色是否较暗（HSL明度小于0.5）
     *
     * @param color The color.
     * @return {@code true}: 深色<br>{@code false}: 浅色
     */
    public static boolean isDarkColor(@ColorInt int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        return isDarkHsl(hsl);
    }

    /**
     * 调整颜色的透明度
     *
     * @param color 要调整的颜色值 Int型
     * @param alpha [0-255] 0为完全透明
     */
    public static @ColorInt
    int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // Replaces the top byte and keeps RGB: color 0xFF336699 with alpha 0x80 gives 0x80336699.
        return ((alpha << 24) | (0x00FFFFFF & color));
    }

    @IntDef({UNKNOWN, DARK, LIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ColorType {
    }
}
