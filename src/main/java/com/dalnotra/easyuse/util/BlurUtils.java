/*
 * Blurs a bitmap by running a sliding-sum box blur over every row, then every column, three times;
 * a shared line buffer holds each row or column while it is rewritten.
 */
package com.dalnotra.easyuse.util;

import android.graphics.Bitmap;

/**
 * Bitmap blur.
 */
public class BlurUtils {

    /**
     * Blurs with three box passes of the given radius in each direction, which comes close to a
     * Gaussian blur. The source is blurred in place when it may be reused and is mutable;
     * otherwise a copy is blurred.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // An immutable source is always copied, whatever canReuseInBitmap says, since setPixels
        // needs a mutable bitmap.
        Bitmap bitmap = canReuseInBitmap && source.isMutable()
                ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns the bitmap untouched, which may be the copy.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Sized for the longer side so one buffer serves both rows and columns.
        int[] line = new int[Math.max(w, h)];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            for (int y = 0; y < h; y++) {
                boxBlur(pixels, y * w, 1, w, radius, line);
            }
            for (int x = 0; x < w; x++) {
                boxBlur(pixels, x, w, h, radius, line);
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Replaces each of the n pixels from start (step apart) by the mean of its window, edges
     * clamped.
     */
    private static void boxBlur(int[] pixels, int start, int step, int n, int radius, int[] line) {
        // The row or column is copied out first, because the loop below overwrites pixels that
        // later windows still read.
        for (int i = 0; i < n; i++) {
            line[i] = pixels[start + i * step];
        }
        int size = 2 * radius + 1;
        int a = 0, r = 0, g = 0, b = 0;
        // Window sum before the first pixel; out-of-range indices clamp to the edge pixel. With
        // radius 1 and one channel 0, 30, 60, the first sum is 0 + 0 + 30 = 30, so the first
        // output is 10.
        for (int i = -radius; i <= radius; i++) {
            int p = line[Math.min(Math.max(i, 0), n - 1)];
            a += p >>> 24;
            r += (p >> 16) & 0xff;
            g += (p >> 8) & 0xff;
            b += p & 0xff;
        }
        for (int i = 0; i < n; i++) {
            pixels[start + i * step] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | (b / size);
            // Slides the window: drop the leftmost value, add the next one, so the cost per pixel
            // does not grow with the radius. Continuing the example: 30 - 0 + 60 = 90 gives 30,
            // then 90 - 0 + 60 = 150 gives 50. Integer division rounds down.
            int out = line[Math.max(i - radius, 0)];
            int in = line[Math.min(i + radius + 1, n - 1)];
            a += (in >>> 24) - (out >>> 24);
            r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
            g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
            b += (in & 0xff) - (out & 0xff);
        }
    }
}
