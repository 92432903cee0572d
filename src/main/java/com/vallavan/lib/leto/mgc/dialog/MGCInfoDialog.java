/*
 * Shows a modal message dialog with a title, a message, a close icon and two optional buttons. Its
 * layout, style and view ids are looked up by name through MResource.getIdByName. Both buttons
 * start hidden and appear only when setLeftButton or setRightButton is called. The back key is
 * consumed and outside touches don't cancel, so the dialog closes through the close icon, a
 * caller's button handler or a direct dismiss call. The close icon reports BUTTON_NEGATIVE to the
 * listener before dismissing.
 */
package com.vallavan.lib.leto.mgc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.pelnefen.game.base.util.MResource;

@Keep
public class MGCInfoDialog extends Dialog {

    public TextView _msgLabel;
    public TextView _titleLabel;
    public TextView _leftButton;
    public TextView _rightButton;
    public ImageView _closeView;
    public DialogInterface.OnClickListener _listener;

    /**
     * Delegates with autoDismiss false and no listener, so the close icon only dismisses.
     */
    public MGCInfoDialog(@NonNull Context context, String strTitle, String message) {
        this(context, strTitle, message, false, null);
    }

    public MGCInfoDialog(@NonNull Context context, String strTitle, String message, boolean autoDismiss) {
        this(context, strTitle, message, autoDismiss, null);
    }

    public MGCInfoDialog(@NonNull Context context, String strTitle, String message, boolean autoDismiss, DialogInterface.OnClickListener listener) {
        super(context, MResource.getIdByName(context, "R.style.leto_custom_dialog"));
        View contentView = LayoutInflater.from(context).inflate(MResource.getIdByName(context, "R.layout.leto_sdk_dialog_info"), null);
        // _listener hears the close view as BUTTON_NEGATIVE; autoDismiss is not used in this
        // constructor.
        _listener = listener;
        // Each id must exist in the inflated layout with the cast view type. A missing one leaves
        // a null view, and the calls below would then throw.
        _titleLabel = (TextView) contentView.findViewById(MResource.getIdByName(context, "R.id.leto_title"));
        _msgLabel = (TextView) contentView.findViewById(MResource.getIdByName(context, "R.id.leto_message"));
        _leftButton = (TextView) contentView.findViewById(MResource.getIdByName(context, "R.id.leto_btn_left"));
        _rightButton = (TextView) contentView.findViewById(MResource.getIdByName(context, "R.id.leto_btn_right"));
        _closeView = (ImageView) contentView.findViewById(MResource.getIdByName(context, "R.id.leto_close"));
        _closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                if (_listener != null) {
                    _listener.onClick(MGCInfoDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });
        _leftButton.setVisibility(View.GONE);
        _rightButton.setVisibility(View.GONE);
        // The title is set directly here, so an empty title leaves the label visible with no text,
        // unlike setTitle.
        _titleLabel.setText(strTitle);
        _msgLabel.setText(message);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        // swallow the back key so the dialog stays open
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and up back events. Any other key returns
                // false and gets default handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    public void setMessage(String message) {
        _msgLabel.setText(message);
    }

    /**
     * Resolves the string resource from the dialog's context and passes it to setMessage(String).
     */
    public void setMessage(int nResMsgId) {
        setMessage(getContext().getString(nResMsgId));
    }

    public void setCloseVisibility(boolean isVisibility){
        _closeView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * A click on this button does not dismiss the dialog by itself. A null listener leaves any
     * listener set earlier on the button in place.
     */
    public void setLeftButton(String strMsg, final View.OnClickListener clickListener) {
        _leftButton.setText(strMsg);
        _leftButton.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            _leftButton.setOnClickListener(clickListener);
        }
    }

    public void setRightButton(String strMsg, final View.OnClickListener clickListener) {
        _rightButton.setText(strMsg);
        _rightButton.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            _rightButton.setOnClickListener(clickListener);
        }
    }

    /**
     * An overload taking String, separate from Dialog.setTitle(CharSequence). A null or empty
     * title hides the label instead of showing blank text.
     */
    public void setTitle(String strTitle) {
        if (TextUtils.isEmpty(strTitle)) {
            _titleLabel.setVisibility(View.GONE);
        } else {
            _titleLabel.setText(strTitle);
            _titleLabel.setVisibility(View.VISIBLE);
        }

    }
}
