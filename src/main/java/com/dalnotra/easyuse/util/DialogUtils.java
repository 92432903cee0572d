package com.dalnotra.easyuse.util;

import android.app.Activity;
import android.app.Dialog;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.widget.dialog.NormalDialog;

/**
 * Dialog 工具类
 */
public final class DialogUtils {


    public static void dismissDialog(Dialog dialog) {
        try {
            // Any throwable, including a null dialog or a dismiss after the window is gone, is
            // logged instead of propagated.
            dialog.dismiss();
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }


    public static void showDialog(Dialog dialog) {
        try {
            // Failures such as showing on a finished Activity are logged instead of crashing.
            dialog.show();
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * 创建Dialog
     *
     * @param activity Dialog所属Activity
     * @param title    标题
     * @param content  描述
     * @param yesTxt   yes按钮文本
     * @param noTxt    no按钮文本
     * @param listener 结果监听器
     * @return Dialog
     */
    public static Dialog createDialog(Activity activity, String title, String content, String yesTxt, String noTxt, NormalDialog.ResultListener listener) {

        final NormalDialog normalDialog = new NormalDialog(activity);
        normalDialog.setListener(listener);
        // NormalDialog takes the negative text before the positive, so noTxt precedes yesTxt here.
        normalDialog.setContent(title, content, noTxt, yesTxt);
        return normalDialog;
    }


    /**
     * 创建Dialog
     *
     * @param activity Dialog所属Activity
     * @param content  描述
     * @param listener 结果监听器
     * @return Dialog
     */
    public static Dialog createConfirmDialog(Activity activity, String content, NormalDialog.ResultListener listener) {

        final NormalDialog normalDialog = new NormalDialog(activity);

        normalDialog.setListener(listener);
        // A null title is passed so the dialog shows only the content with no and yes buttons.
        normalDialog.setContent(null, content, ResourceUtils.getString(R.string.no), ResourceUtils.getString(R.string.yes));
        return normalDialog;
    }

    /**
     * 创建Dialog
     *
     * @param activity Dialog所属Activity
     * @param title    标题
     * @param content  描述
     * @param listener 结果监听器
     * @return Dialog
     */
    public static Dialog createDialog(Activity activity, String title, String content, NormalDialog.ResultListener listener) {

        final NormalDialog normalDialog = new NormalDialog(activity);

        normalDialog.setListener(listener);
        normalDialog.setContent(title, content, ResourceUtils.getString(R.string.no), ResourceUtils.getString(R.string.yes));
        return normalDialog;
    }


    /**
     * 创建提示Dialog
     *
     * @param activity Dialog所属Activity
     * @param content  描述
     * @return Dialog
     */
    public static Dialog createAlertDialog(Activity activity, String content) {
        final NormalDialog normalDialog = new NormalDialog(activity);
        // A null negative text leaves only the yes button, and no listener is set.
        normalDialog.setContent(null, content, null, ResourceUtils.getString(R.string.yes));
        return normalDialog;
    }


    /**
     * 创建Dialog
     *
     * @param activity Dialog所属Activity
     * @param content  描述
     * @param listener 结果监听器
     * @return Dialog
     */
    public static Dialog createDialog(Activity activity, String content, NormalDialog.ResultListener listener) {
        final NormalDialog normalDialog = new NormalDialog(activity);
        // Content is set before the listener here, unlike the other factories; the shown calls do
        // not depend on that order.
        normalDialog.setContent(null, content, null, ResourceUtils.getString(R.string.yes));
        normalDialog.setListener(listener);
        return normalDialog;
    }

    /**
     * 创建Dialog
     *
     * @param activity Dialog所属Activity
     * @param title    标题
     * @param content  描述
     * @return Dialog
     */
    public static Dialog createDialog(Activity activity, String title, String content) {
        final NormalDialog normalDialog = new NormalDialog(activity);

        normalDialog.setContent(title, content, null, ResourceUtils.getString(R.string.yes));
        return normalDialog;
    }
}
