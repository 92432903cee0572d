/*
 * Centered dialog base that inflates a layout in its constructor, applies the BuiDialogTheme style
 * and an overridable window animation, and passes the inflated view to initViews. show and dismiss
 * catch any exception and log its message instead of letting it propagate.
 */
package com.dalnotra.easyuse.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.util.LogUtils;

public abstract class BuiAlertDialog extends Dialog {

    public static final String TAG = "BuiALertDialog";
    public View contentView = null;

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers and must not depend on them.
     */
    public int getAnimationStyle() {
        return R.style.AnimationDialog;
    }

    public BuiAlertDialog(Context context, int layoutId) {
        super(context, R.style.BuiDialogTheme);
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        setContentView(contentView);
        setCancelable(true);
        // The back button can close the dialog, but touches outside its window cannot.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        window.setWindowAnimations(getAnimationStyle());
        // This also runs inside the constructor, before any subclass fields are initialized.
        initViews(contentView);
    }

    public abstract void initViews(View view);


    public View getContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
    }

    /**
     * Searches only the inflated content view, and the cast to T is unchecked.
     */
    public <T extends View> T findView(int id) {
        return (T) contentView.findViewById(id);
    }

}
