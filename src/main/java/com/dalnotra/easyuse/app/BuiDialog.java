/*
 * Framework DialogFragment base that builds a themed Dialog around the subclass layout, calls
 * initViews immediately and posts initData to run once the dialog's decor view is ready.
 */
package com.dalnotra.easyuse.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.dalnotra.easyuse.R;

public abstract class BuiDialog extends DialogFragment {

    public View contentView;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initData();

    /**
     * Drops the runnable when the fragment is not attached to an activity.
     */
    public void runOnUi(Runnable runnable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BuiDialogTheme);
        contentView = View.inflate(getActivity(), getLayoutId(), null);
        dialog.setContentView(contentView);
        initViews(contentView);
        //在View加载完成之后，当前view的mAttachInfo/ViewRoot可以访问
        dialog.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        return dialog;
    }

    /**
     * Works only after onCreateDialog has set contentView; before that, contentView is null and
     * the lookup throws NullPointerException.
     */
    public <T extends View> T findView(int id) {
        return (T) contentView.findViewById(id);
    }

}
