/*
 * Shows a bottom-aligned message dialog with two buttons, resolving its style, layout and view ids
 * by name through MResource at runtime. Both buttons start out only dismissing the dialog.
 * setLeftButtonListener and setRightButtonListener replace that listener outright, so a
 * replacement must call dismiss itself if the dialog should close.
 */
package com.pelnefen.game.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnefen.game.base.util.MResource;

public class ErrorDialog extends Dialog {
    public TextView messageView;
    public Button leftButton,rightButton;

    /**
     * Sets the text of the dialog.
     *
     * @param message A {@link String} to set as the text of the dialog.
     */
    public void setMessage(String message) {
        // messageView is bound in the constructor, so this works any time after construction.
        this.messageView.setText(message);
    }
    public void setRightButtonText(String text) {
        this.rightButton.setText(text);
    }

    /**
     * Creates a dialog with the given parent context.
     * @param context The parent context.
     */
    public ErrorDialog(@NonNull Context context) {
        super(context, MResource.getIdByName(context,"R.style.leto_error_dialog"));
        // The back key and outside touches cannot close it; only the buttons can.
        this.setCancelable(false);
        // Must come before the findViewById calls below, which search this content and would
        // return null without it.
        setContentView(MResource.getIdByName(context,"R.layout.leto_error_dialog"));
        this.getWindow().setGravity(Gravity.BOTTOM);
        messageView =  findViewById(MResource.getIdByName(context,"R.id.leto_text_dialog"));
        leftButton =  findViewById(MResource.getIdByName(context,"R.id.leto_btn1"));
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the default left action, and it is replaced once setLeftButtonListener
                // is called.
                ErrorDialog.this.dismiss();
            }
        });

        rightButton =  findViewById(MResource.getIdByName(context,"R.id.leto_btn2"));
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorDialog.this.dismiss();
            }
        });
    }

    /**
     * Sets the listener of the left button of the dialog
     * @param listener The listener that will be called if the button is clicked.
     */
    public void setLeftButtonListener(View.OnClickListener listener){
        this.leftButton.setOnClickListener(listener);
    }
    /**
     * Sets the listener of the right button of the dialog
     * @param listener The listener that will be called if the button is clicked.
     */
    public void setRightButtonListener(View.OnClickListener listener){
        this.rightButton.setOnClickListener(listener);
    }
}
