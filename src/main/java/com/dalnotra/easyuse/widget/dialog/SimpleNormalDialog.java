/*
 * A NormalDialog subclass that only forwards the activity to it.
 */
package com.dalnotra.easyuse.widget.dialog;

import android.app.Activity;

/**
 * @desc 普通的弹框
 */
public class SimpleNormalDialog extends NormalDialog {

    public SimpleNormalDialog(Activity activity) {
        super(activity);
    }
}
