/*
 * Draws an image twice: first in a grey tone, then in full colour up to a height set by progress,
 * with the top edge of the coloured part shaped by a scrolling wave mask. The source's intrinsic
 * size, or else the first positive bounds, fixes the width, height, wave width, amplitude and
 * step, and buildWaveMask renders the wave into a mask bitmap. Progress comes from setLevel (0 to
 * 10000) or, after setAnimating(true), from a ValueAnimator. start posts a Choreographer frame
 * callback that invalidates and reposts itself while running, and each draw shifts the mask
 * sideways by stepSize. On API 16 and up the constructor starts this loop itself.
 */
package com.dalnotra.easyuse.widget.wavedrawable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Choreographer;
import android.view.animation.DecelerateInterpolator;

/**
 * An image Drawable that is filled up behind a moving wave mask according to its progress.
 */
public class WaveDrawable extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    /**
     * Default amplitude as a fraction of height; a 200 px tall image gets max(8, 40) = 40 px.
     */
    public static final float HEIGHT_RATIO = 0.2f;
    /**
     * Default per-frame shift as a fraction of width; a 200 px wide image steps max(1, 4) = 4 px.
     */
    public static final float STEP_RATIO = 0.02f;

    /**
     * Marks wave sizes not yet derived; updateBounds fills only the fields that still hold it.
     */
    public static final int UNSET_VALUE = Integer.MIN_VALUE;

    /**
     * Its three colour rows are identical, so R, G and B all receive the same weighted mix and the
     * first pass in draw comes out grey.
     */
    public static ColorFilter SEPIA_FILTER = new ColorMatrixColorFilter(new float[] {
            .264f, .472f, .088f, 0, 0,
            .264f, .472f, .088f, 0, 0,
            .264f, .472f, .088f, 0, 0,
            0f, 0f, 0f, 1f, 0f });

    /**
     * DST_IN keeps destination pixels only where the drawn mask is opaque, so drawing the mask
     * erases the coloured layer above the wave curve.
     */
    public static final PorterDuffXfermode XFER_MODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public Drawable sourceDrawable;
    /**
     * Opaque below the wave curve, waveAmplitude tall and a whole number of wave widths wide; null
     * when any size is not positive.
     */
    public Bitmap waveMask;
    public Paint paint;
    /**
     * Taken from the source's intrinsic size, which is -1 for drawables without one until
     * updateBounds supplies real bounds.
     */
    public int width;
    public int height;

    public int waveAmplitude = UNSET_VALUE;
    public int waveWidth = UNSET_VALUE;
    public int stepSize = UNSET_VALUE;
    /**
     * Horizontal scroll of the mask; draw subtracts one waveWidth whenever it passes waveWidth.
     */
    public int offsetX = 0;
    /**
     * Top of the coloured region in pixels, set by setProgress; it can be negative near full
     * progress.
     */
    public int offsetY = 0;
    public ValueAnimator animator = null;
    /**
     * Overwritten with 0 by setSourceDrawable during construction.
     */
    public float progress = 0.3f;
    public Matrix matrix = new Matrix();
    /**
     * running drives the Choreographer redraw loop, while animating lets the ValueAnimator drive
     * progress; the two flags are set independently.
     */
    public boolean running = false;
    public boolean animating = false;
    public ColorFilter colorFilter = null;
    /**
     * Created only on API 16 and up, so below that it stays null and start and stop skip it.
     */
    public Choreographer.FrameCallback frameCallback = null;


    public WaveDrawable(Drawable drawable) {
        setSourceDrawable(drawable);
    }

    /**
     * <p>Initializes a wave drawable from resource id.</p>
     *
     * @param context the context
     * @param resId the resource id of the source drawable
     */
    public WaveDrawable(Context context, int resId) {
        Drawable drawable;
        // Context.getDrawable exists only from API 21; older versions go through Resources.
        if (Build.VERSION.SDK_INT >= 21) {
            drawable = context.getDrawable(resId);
        } else {
            drawable = context.getResources().getDrawable(resId);
        }
        setSourceDrawable(drawable);
    }

    public static boolean isRunningFlag(WaveDrawable drawable) {
        return drawable.running;
    }

    public static Choreographer.FrameCallback getFrameCallback(WaveDrawable drawable) {
        return drawable.frameCallback;
    }

    private void setSourceDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 16) {
            // Each frame invalidates and then reposts the callback while running is true; stop
            // clears the flag and removes any pending post, which ends the loop.
            frameCallback = new Choreographer.FrameCallback() {
                public void doFrame(long l) {
                        invalidateSelf();
                    if(isRunningFlag(WaveDrawable.this)){
                        if (Build.VERSION.SDK_INT >= 16) {
                            Choreographer.getInstance().postFrameCallback(getFrameCallback(WaveDrawable.this));
                        }
                    }
                }
            };
        }
        sourceDrawable = drawable;
        matrix.reset();
        paint = new Paint();
        paint.setFilterBitmap(false);
        // The mask is drawn through this paint with DST_IN; the opaque colour leaves the mask's
        // own alpha unscaled.
        paint.setColor(0xff000000);
        paint.setXfermode(XFER_MODE);

        width = sourceDrawable.getIntrinsicWidth();
        height = sourceDrawable.getIntrinsicHeight();
        // A drawable without an intrinsic size skips this and gets its sizes in updateBounds; a
        // 200x100 image gives waveWidth 200, amplitude max(8, 20) = 20 and step max(1, 4) = 4.
        if (width > 0 && height > 0) {
            waveWidth = width;
            waveAmplitude = Math.max(8, (int) (height * HEIGHT_RATIO));
            stepSize = Math.max(1, (int) (width * STEP_RATIO));
            buildWaveMask(width, waveWidth, waveAmplitude);
        }
        // Starts empty: progress 0 puts offsetY at height, and draw shows only the grey pass.
        setProgress(0);
        if (Build.VERSION.SDK_INT >= 16) {
            // The frame loop starts at once, so the drawable redraws every frame until stop is
            // called.
            start();
        }
    }

    /**
     * Moves the wave mask to the height given by the progress.
     *
     * @param progress value range is [0~1]
     */
    private void setProgress(float progress) {
        this.progress = progress;
        // Progress 0 puts the wave top at height and progress 1 puts it at -waveAmplitude, clear
        // of the image; with height 100, amplitude 20 and progress 0.5, offsetY = 100 - 60 = 40.
        offsetY = height - (int) ((waveAmplitude + height) * this.progress);
        invalidateSelf();
    }


    private ValueAnimator createAnimator() {
        // Default animator for setAnimating: 0 to 1 over 5 s with deceleration, restarting
        // forever, so the fill keeps rising from empty to full.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(5000L);
        return animator;
    }

    /**
     * If you want to set the wave form width
     *
     * @param waveWidth wave form width
     */
    public void setWaveWidth(int waveWidth) {
        // Clamped to [8, 2 * width]; with width 100 a request of 500 gives 200. The mask is
        // rebuilt only when the value changes.
        waveWidth = Math.max(8, Math.min(width * 2, waveWidth));
        if (waveWidth != this.waveWidth) {
            this.waveWidth = waveWidth;
            buildWaveMask(width, this.waveWidth, this.waveAmplitude);
            invalidateSelf();
        }
    }

    /**
     * If you want to set the wave form height
     *
     * @param waveHeight wave form height
     */
    public void setWaveHeight(int waveHeight) {
        // The request is clamped to [1, height / 2] and then doubled; with height 100 a request of
        // 30 stores 60.
        waveHeight = Math.max(1, Math.min(waveHeight, height / 2)) * 2;
        if (this.waveAmplitude != waveHeight) {
            this.waveAmplitude = waveHeight;
            buildWaveMask(width, waveWidth, this.waveAmplitude);
            invalidateSelf();
        }
    }


    /**
     * Set step size for each frame of animation.
     */
    public void setStepSize(int stepSize) {
        int halfWidth = width / 2;
        // Only an upper bound of half the width is applied.
        this.stepSize = Math.min(stepSize, halfWidth);
    }

    public void setAnimator(ValueAnimator animator) {
        // Swapping detaches and cancels the previous animator; the new one gets this listener but
        // is not started here.
        if (this.animator == animator) {
            return;
        }
        if (this.animator != null) {
            this.animator.removeUpdateListener(this);
            this.animator.cancel();
        }
        this.animator = animator;
        if (this.animator != null) {
            this.animator.addUpdateListener(this);
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        // Enabling reuses the current animator or creates the default one, then listens to it and
        // starts it.
        if (this.animating) {
            if (this.animator == null) {
                this.animator = createAnimator();
            }
            this.animator.addUpdateListener(this);
            this.animator.start();
        } else {
            if (this.animator != null) {
                this.animator.removeUpdateListener(this);
                this.animator.cancel();
            }
            // Disabling feeds the last shown position back through setLevel, so the level matches
            // the current fill.
            this.setLevel(computeLevel());
        }
    }

    private int computeLevel() {
        // Inverse of setProgress on a 0 to 10000 scale; height 100, amplitude 20 and offsetY 40
        // give 60 * 10000 / 120 = 5000.
        return (height - offsetY) * 10000 / (height + waveAmplitude);
    }

    /**
     * When waveform is ready, start animation.
     */
    @Override
    public void start() {
        running = true;
        if (Build.VERSION.SDK_INT >= 16) {
            // Only one frame is posted here; the callback reposts itself while running.
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
    }

    /**
     * Stops the frame animation.
     */
    @Override
    public void stop() {
        running = false;
        if (Build.VERSION.SDK_INT >= 16) {
            Choreographer.getInstance().removeFrameCallback(frameCallback);
        }
    }

    /**
     * Whether the waveform is rolling.
     */
    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Updates are ignored unless setAnimating(true) has set the flag.
        if (this.animating) {
            setProgress(animation.getAnimatedFraction());
            if (!running) {
                invalidateSelf();
            }
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        // Maps level 0 to 10000 onto progress 0 to 1; returning true reports that the drawable's
        // look changed.
        setProgress(level / 10000F);
        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void setAlpha(int alpha) {
        sourceDrawable.setAlpha(alpha);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Keeps the source on the same bounds, so both passes in draw cover the same area.
        sourceDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter is stored rather than applied now; draw swaps it in after the grey pass.
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Below API 16 only the plain image is drawn, with no grey pass and no wave.
        if (Build.VERSION.SDK_INT < 16) {
            sourceDrawable.draw(canvas);
            return;
        }
        // The whole image is drawn grey first, then the caller's filter is restored for the
        // coloured pass.
        sourceDrawable.setColorFilter(SEPIA_FILTER);
        sourceDrawable.draw(canvas);
        sourceDrawable.setColorFilter(colorFilter);
        // At near-zero progress only the grey pass shows.
        if (progress <= 0.001F) {
            return;
        }

        // An offscreen layer of width by height isolates the coloured pass, so the DST_IN mask
        // cuts only this layer and not the grey image beneath it.
        int saveCount = canvas.saveLayer(0.0F, 0.0F, width, height, null,
                Canvas.ALL_SAVE_FLAG);
        // Keeps the coloured pass below the wave top; when offsetY is zero or less, the whole
        // height stays.
        if (offsetY > 0) {
            canvas.clipRect(0, offsetY, width, height);
        }

        sourceDrawable.draw(canvas);
        // Near full progress the mask is skipped, so the image is fully coloured with no wave
        // edge.
        if (progress >= 0.999F) {
            canvas.restoreToCount(saveCount);
            return;
        }

        // Advances once per drawn frame, so the wave speed follows the redraw rate; with waveWidth
        // 200 and step 4, an offsetX of 198 becomes 202 and wraps to 2.
        offsetX += stepSize;
        if (offsetX > waveWidth) {
            offsetX -= waveWidth;
        }
        if (waveMask != null) {
            // Shifting left by offsetX scrolls the wave, and placing the mask top at offsetY lines
            // it up with the clip, so its transparent part above the curve erases the coloured
            // layer there.
            matrix.setTranslate(-offsetX, offsetY);
            canvas.drawBitmap(waveMask, matrix, paint);
        }

        // Restoring composites the masked coloured layer over the grey pass.
        canvas.restoreToCount(saveCount);
    }

    private void updateBounds(Rect bounds) {
        if (bounds.width() > 0 && bounds.height() > 0) {
            // Sizes come from the bounds only when the source had no intrinsic size, and only
            // unset wave values are derived; a drawable with an intrinsic size ignores its bounds
            // here.
            if ((width < 0 || height < 0)) {
                width = bounds.width();
                height = bounds.height();
                if (waveAmplitude == UNSET_VALUE) {
                    waveAmplitude = Math.max(8, (int) (height * HEIGHT_RATIO));
                }

                if (waveWidth == UNSET_VALUE) {
                    waveWidth = width;
                }

                if (stepSize == UNSET_VALUE) {
                    stepSize = Math.max(1, (int) (width * STEP_RATIO));
                }
                buildWaveMask(width, this.waveWidth, this.waveAmplitude);
            }
        }
    }

    private void buildWaveMask(int width, int waveWidth, int waveHeight) {
        // With no mask, draw cuts the coloured pass at offsetY with a straight edge instead of a
        // wave.
        if (width <= 0 || waveWidth <= 0 || waveHeight <= 0) {
            Log.w("ContentValues", "updateMask: size must > 0");
            waveMask = null;
            return;
        }

        // The mask slides horizontally, so it is made at least one wave width wider than the image.
        int bitmapWidth = (int) Math.ceil((width + waveWidth) / (waveWidth * 1.0f)) * waveWidth;
        // With width 300 and waveWidth 200, the mask is ceil(500 / 200) * 200 = 600 px wide and
        // waveHeight tall.
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, waveHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Half the bitmap height, the centre line the wave oscillates around.
        int absoluteHeight = waveHeight / 2;
        Path path = new Path();
        path.moveTo(0, absoluteHeight);
        // The wave is approximated with quadratic curves.
        float x = 0;
        // The control point y alternates between -absoluteHeight and 3 * absoluteHeight via height
        // - y, so successive curves reach the top edge and then the bottom edge at their
        // midpoints.
        float y = -absoluteHeight;
        float step = waveWidth / 4.0F;
        // Two half-wave curves per wave width, so 600 / 200 * 2 = 6 curves cover the whole bitmap.
        for (int i = 0; i < bitmapWidth / waveWidth * 2; i++) {
            x += step;
            // Java evaluates arguments left to right, so x is the control point first and then
            // advances by another quarter to the end point on the centre line.
            path.quadTo(x, y, x += step, absoluteHeight);
            y = bitmap.getHeight() - y;
        }
        // Closing along the bottom edge fills everything below the curve, the opaque part that
        // DST_IN keeps.
        path.lineTo(bitmap.getWidth(), waveHeight);
        path.lineTo(0, waveHeight);
        path.close();
        canvas.drawPath(path, paint);
        this.waveMask = bitmap;
    }
}
