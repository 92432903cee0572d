/*
 * Builds a frameless confirm dialog with a title, a message, an optional icon and an optional
 * cancel button, using a layout and ids that MResource resolves by name. One
 * DialogInterface.OnClickListener hears every outcome: OK reports BUTTON_POSITIVE, while cancel,
 * the close icon and the back key all report BUTTON_NEGATIVE. The dialog then dismisses itself.
 * The two shorter constructors pass hasCancel false and a null listener to the full one.
 */
package com.pelnefen.game.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.vallavan.lib.leto.widget.ClickGuard;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.pelnefen.game.base.util.MResource;

@Keep
public class GeneralDialog extends Dialog {
    /**
     * May be null; every caller checks it before use.
     */
    public DialogInterface.OnClickListener _listener;
    public TextView _msgLabel;
    public ImageView _iconView;
    public Button _cancelButton;
    public Button _okButton;


    @Override
    public void onBackPressed() {
        if (_listener != null) {
            // Back is reported as BUTTON_NEGATIVE before super closes the dialog, matching cancel
            // and the close icon.
            _listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
        super.onBackPressed();
    }

    public GeneralDialog(@NonNull Context context, String title, String message, int iconRes) {
        this(context, title, message, iconRes, false, null);
    }

    public GeneralDialog(@NonNull Context context, String title, String message, int iconRes, boolean hasCancel) {
        this(context, title, message, iconRes, hasCancel, null);
    }

    public GeneralDialog(@NonNull Context context, String title, String message, int iconRes, boolean hasCancel,
                         DialogInterface.OnClickListener listener) {
        super(context,MResource.getIdByName(context,"R.style.Leto_Dialog_NoFrame"));
        // Inflated with no parent, so views are looked up on this layout rather than on the
        // dialog, and they can be wired before setContentView.
        View layout = LayoutInflater.from(context).inflate(MResource.getIdByName(context,"R.layout.leto_general_dialog"),null);
        _listener = listener;
        TextView titleLabel =  layout.findViewById(MResource.getIdByName(context,"R.id.leto_title"));
        _msgLabel =  layout.findViewById(MResource.getIdByName(context,"R.id.leto_msg"));
        _iconView =  layout.findViewById(MResource.getIdByName(context,"R.id.leto_icon"));
        _cancelButton =  layout.findViewById(MResource.getIdByName(context,"R.id.leto_cancel"));
        _okButton =  layout.findViewById(MResource.getIdByName(context,"R.id.leto_ok"));
        ImageView btnClose =  layout.findViewById(MResource.getIdByName(context,"R.id.leto_close"));

        titleLabel.setText(title);
        _msgLabel.setText(message);
        // An iconRes of 0 means no icon; GONE also frees the space the icon would take.
        if (iconRes == 0) {
            _iconView.setVisibility(View.GONE);
        } else {
            _iconView.setImageResource(iconRes);
        }
        if (!hasCancel) {
            // Hidden rather than left out, so its click handler below is still set but cannot be
            // reached while GONE.
            _cancelButton.setVisibility(View.GONE);
        }
        _cancelButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (_listener != null) {
                    _listener.onClick(GeneralDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                GeneralDialog.this.dismiss();
                return true;
            }

        });
        _okButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (_listener != null) {
                    _listener.onClick(GeneralDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
                GeneralDialog.this.dismiss();
                return true;
            }
        });
        btnClose.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (_listener != null) {
                    _listener.onClick(GeneralDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                GeneralDialog.this.dismiss();
                return true;
            }
        });

        this.setContentView(layout);

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Leaves 27 dp on each side. For example, if dp2px(context, 27) returns 81 px on a 1080 px
        // wide screen, the width is 1080 − 2 × 81 = 918 px.
        params.width = screenWidth - ScreenUtils.dp2px(context, 27) * 2;


    }

    public void setOkButtonText(String title) {
        // Changes the OK label; otherwise it shows whatever text the layout defines.
        _okButton.setText(title);
    }
}
