/*
 * Builds its layout in code: a LinearLayout, which is horizontal by default, holding a spinner and
 * a text view. Padding is 16dp converted to pixels for the screen's density.
 */
package com.vallavan.lib.leto.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnotra.easyuse.util.ScreenUtils;

/**
 * A spinner with an optional message; show(msg) shows it with that message.
 */
public class LoadingDialog extends Dialog {
    public TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android only accepts window feature requests
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = ScreenUtils.dp2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        // Left padding only, so the text sits 16dp to the right of the spinner.
        messageView.setPadding(padding, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
    }

    public void show(String msg) {
        messageView.setText(msg);
        // A null or empty message hides the text view and leaves only the spinner; a later show
        // with text makes it visible again.
        messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        show();
    }
}
