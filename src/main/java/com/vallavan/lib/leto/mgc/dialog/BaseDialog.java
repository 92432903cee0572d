/*
 * A Dialog base class that keeps at most one LoadingDialog on top of itself through the
 * loadingDialog field. Each showLoading variant builds a new LoadingDialog from this dialog's
 * context, sets its cancel behaviour and shows it with a message. dismissLoading only hides it,
 * while dismiss closes both dialogs and drops the reference.
 */
package com.vallavan.lib.leto.mgc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallavan.lib.leto.widget.LoadingDialog;

@Keep
public class BaseDialog extends Dialog {

    public LoadingDialog loadingDialog;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Keep
    public void showLoading() {
        // A new LoadingDialog is made on every call, so any earlier one is dismissed first.
        if (getContext() != null) {
            dismissLoading();
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show("");
        }
    }

    /**
     * cancelable must not be null, because it is unboxed for setCancelable. Touches outside never
     * cancel the loading dialog.
     */
    @Keep
    public void showLoading(Boolean cancelable, String msg) {
        if (getContext() != null) {
            dismissLoading();
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show(msg);
        }
    }

    /**
     * Unlike the other variants, this one does not set the touch-outside behaviour, so the new
     * LoadingDialog keeps its own setting.
     */
    @Keep
    public void showLoading(Boolean cancelable) {
        if (getContext() != null) {
            dismissLoading();
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCancelable(cancelable);
            loadingDialog.show("");
        }
    }

    /**
     * Keeps the reference after hiding, so a later dismiss or showLoading still finds the same
     * object.
     */
    @Keep
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Clearing the field after closing means this dialog no longer holds the loading dialog.
        loadingDialog = null;
    }

}
