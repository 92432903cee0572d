/*
 * Shows a confirm dialog built from the dlg_normal layout with an optional title, a message, an
 * optional no button and a yes button, and reports how it closed. initViews finds the four text
 * views and routes button clicks and cancellation into dispatchResult. dispatchResult hands a
 * DialogResult to the listener if that listener is still reachable, and dismisses the dialog for
 * YES and NO.
 */
package com.dalnotra.easyuse.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.app.BuiAlertDialog;
import com.dalnotra.easyuse.util.ViewUtils;

import java.lang.ref.SoftReference;

/**
 * @desc 普通的弹框
 */
public class NormalDialog extends BuiAlertDialog {
    public enum DialogResult {
        YES, NO, CANCEL
    }

    public interface ResultListener {
        void onResult(DialogResult result);
    }

    public static NormalDialog create(Activity activity, String title, String message, String no,
                                      String yes) {
        NormalDialog dlgMsg = new NormalDialog(activity);
        dlgMsg.setContent(title, message, no, yes);
        return dlgMsg;
    }

    public static NormalDialog create(Activity activity, String message, String no, String yes) {
        return create(activity, "提示", message, no, yes);
    }

    /**
     * Passing null as the no label makes setContent hide the no button, which leaves a
     * single-button dialog.
     */
    public static NormalDialog create(Activity activity, String message, String yes) {
        return create(activity, message, null, yes);
    }

    public TextView titleView;
    public TextView messageView;
    public TextView noView;
    public TextView yesView;
    /**
     * Held softly, so the listener may be collected under memory pressure, after which results are
     * dropped without notice.
     */
    public SoftReference<ResultListener> listener;

    @Override
    public void initViews(View view) {

        // Back press or an outside touch cancels the dialog, and cancelling already closes it,
        // which is why dispatchResult skips dismiss for CANCEL.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dispatchResult(DialogResult.CANCEL);
            }
        });

        titleView = (TextView) findView(R.id.dlg_tv_title);
        messageView = (TextView) findView(R.id.dlg_tv_msg);
        noView = (TextView) findView(R.id.dlg_tv_no);
        yesView = (TextView) findView(R.id.dlg_tv_yes);

        ViewUtils.setClickListeners(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (v == noView) {
                    dispatchResult(DialogResult.NO);
                } else if (v == yesView) {
                    dispatchResult(DialogResult.YES);
                } else {
                    dispatchResult(DialogResult.CANCEL);
                }
            }

        }, noView, yesView);
    }

    private void dispatchResult(DialogResult result) {

        if (null != listener) {

            ResultListener listenerInstance = listener.get();
            if (null != listenerInstance) {
                listenerInstance.onResult(result);
            }
        }
        if (DialogResult.CANCEL != result) {
            dismiss();
        }
    }

    /**
     * Uses the view fields set in initViews, so it must run after that. An empty or null title or
     * no label hides that view instead of setting its text.
     */
    public void setContent(String title, String message, @Nullable String no, String yes) {

        if (TextUtils.isEmpty(title)) {
            ViewUtils.hideViews(titleView);
        } else {
            ViewUtils.showViews(titleView);
            titleView.setText(title + "");
        }

        if (TextUtils.isEmpty(no)) {
            ViewUtils.hideViews(noView);
        } else {
            ViewUtils.showViews(noView);
            noView.setText(no + "");
        }

        messageView.setText(message + "");
        yesView.setText(yes + "");

    }

    public void setListener(ResultListener listener) {

        // A null listener is ignored and leaves any earlier listener in place.
        if (null != listener) {
            this.listener = new SoftReference<>(listener);
        }
    }

    public NormalDialog(Activity activity) {
        super(activity, R.layout.dlg_normal);
    }
}
