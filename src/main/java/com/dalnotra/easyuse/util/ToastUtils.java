/*
 * Shows short or long toasts with text, string resources or custom views, optionally
 * re-positioned, and keeps at most one toast on screen. Every show path ends in
 * showToastWithGravity or showViewToast, which pass their work to TaskUtils.runOnUiThread. There
 * the toast is built from the application context, the toast toastRef still points to is
 * cancelled, and the new one is stored and shown. toastRef is shared static state held weakly so a
 * finished toast can be collected, and cancelToast works through the same reference.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * 显示Toast工具类
 */
public final class ToastUtils {

    /**
     * Sentinel meaning "keep the toast's default position"; showToastWithGravity skips setGravity
     * when it sees this value.
     */
    public static final int NO_GRAVITY = -1;

    /**
     * Last toast shown by either show path; get() returns null once the toast has been collected,
     * which the checks below treat as nothing to cancel.
     */
    public static WeakReference<Toast> toastRef;

    public static WeakReference getToastRef() {
        return toastRef;
    }

    public static void cancelToast() {
        TaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both the reference and its target are checked because the toast may already be
                // gone; clearing the field afterwards keeps a second cancel from acting on the
                // same toast.
                if (null != getToastRef() && null != getToastRef().get()) {
                    ((Toast) getToastRef().get()).cancel();
                    setToastRef(null);
                }
            }
        });
    }

    public static WeakReference setToastRef(WeakReference toastRef) {
        ToastUtils.toastRef = toastRef;
        return toastRef;
    }

    /**
     * 显示通过res string资源id
     */
    public static void showResToast(final Context context, final int strResId, final boolean longShow) {
        if (context == null) {
            return;
        }
        // Unlike showResToast(Context, int), this overload keeps the default position.
        showToastWithGravity(context, context.getString(strResId), longShow, NO_GRAVITY);
    }

    /**
     * 显示通过res string资源id
     */
    public static void showResToast(int strResId) {
        showResToast(AppContext2.getContext(), strResId, false);
    }


    public static void showResToast2(Context context, int strResId) {
        showResToast(context, strResId, false);
    }

    public static void showToast2(final Context context, final String message) {
        showToastWithGravity(context, message, false, NO_GRAVITY);
    }

    /**
     * 显示toast
     */
    public static void showToast(final String message) {
        showToast(AppContext2.getContext(), message, false);
    }

    /**
     * 显示toast
     */
    public static void showToast(String message, boolean forever) {
        showToast(AppContext2.getContext(), message, forever);
    }

    /**
     * @param context 如果使用的是app context可以考虑使用下面的便捷方法
     * @see ToastUtils#showResToast(int)
     * @see ToastUtils#showToast(String)
     */
    public static void showToast(Context context, final String message, boolean forever) {
        showToastWithGravity(context, message, forever, NO_GRAVITY);
    }

    /**
     * 居中显示
     */
    public static void showCenteredResToast(final Context context, final int strResId, final boolean longShow) {
        if (context == null) {
            return;
        }
        showToastWithGravity(context, context.getString(strResId), longShow, Gravity.CENTER);
    }

    /**
     * 默认居中显示
     */
    public static void showResToast(final Context context, final int strResId) {
        // This two-argument overload centers the toast, while the three-argument showResToast does
        // not.
        showCenteredResToast(context, strResId, false);
    }

    /**
     * 显示toast
     *
     * @param gravity 显示的位置
     */
    public static void showToastWithGravity(final Context context, final String message, final boolean forever, final int gravity) {

        if (context == null) {
            return;
        }

        TaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    // The application context keeps the toast from holding an Activity; forever
                    // only picks LENGTH_LONG over LENGTH_SHORT and does not keep the toast up
                    // indefinitely.
                    Toast toast = Toast.makeText(context.getApplicationContext(), message, forever ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

                    if (NO_GRAVITY != gravity) {
                        toast.setGravity(gravity, 0, 0);
                    }

                    // Cancelling the previous toast first means rapid calls replace the message
                    // instead of queueing one toast after another.
                    if (null != getToastRef() && null != getToastRef().get()) {
                        ((Toast) getToastRef().get()).cancel();
                        setToastRef(null);
                    }

                    setToastRef(new WeakReference<>(toast));
                    toast.show();
                }
            }
        });

    }

    /**
     * 显示toast(居中显示)
     */
    public static void showCenteredToast(final Context context, final String message, final boolean forever) {
        showToastWithGravity(context, message, forever, Gravity.CENTER);
    }

    /**
     * 显示toast(居中显示,默认不需要长时间显示)
     */
    public static void showToast(final Context context, final String message) {
        // This overload centers the message, whereas showToast(Context, String, boolean) keeps the
        // default position.
        showCenteredToast(context, message, false);
    }

    /**
     * 显示自定义视图的toast
     *
     * @param view          要显示的视图
     * @param customGravity 显示的位置
     * @param xOffset       x 偏移
     * @param yOffset       y 偏移
     * @param forever       是否长时间显示
     */
    public static void showViewToast(final Context context, final View view, final int customGravity, final int xOffset, final int yOffset, final boolean forever) {
        if (context == null || view == null) {
            return;
        }

        TaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A plain Toast with setView carries the caller's whole layout; gravity and
                // offsets are applied as given, with no NO_GRAVITY check.
                Toast toast = new Toast(context.getApplicationContext());

                toast.setGravity(customGravity, xOffset, yOffset);
                toast.setDuration(forever ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.setView(view);

                if (null != getToastRef() && null != getToastRef().get()) {
                    ((Toast) getToastRef().get()).cancel();
                    setToastRef(null);
                }

                setToastRef(new WeakReference<>(toast));
                toast.show();
            }
        });
    }
}
