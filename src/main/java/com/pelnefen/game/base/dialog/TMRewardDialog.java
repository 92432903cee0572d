/*
 * Builds a centered reward dialog from a caller-chosen layout id, looking up the title, message,
 * tag labels, OK button, close icon and OK background by names that MResource resolves. Tapping
 * close reports BUTTON_NEGATIVE and dismisses immediately. Tapping OK starts the background
 * animation; 1800 ms later it rewinds the animation, reports BUTTON_POSITIVE and dismisses. It
 * mirrors RedPackDialog without the middle label and the text-size setter.
 */
package com.pelnefen.game.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.vallavan.lib.leto.widget.ClickGuard;
import com.pelnefen.game.base.util.MResource;

@Keep
public class TMRewardDialog extends Dialog {
    public TextView _titleLabel;
    public TextView _bottomLabel;
    public TextView _messageLabel;
    public TextView _messageTopLabel;
    public TextView _messageBottomLabel;
    public TextView _okButton;
    public ImageView _btnClose, _iconView;
    /**
     * Created on the constructing thread's Looper, so the dialog must be built on a thread that
     * has one, and the delayed OK step runs on that thread.
     */
    public Handler _handler = new Handler();
    public DialogInterface.OnClickListener _listener;
    public AnimationDrawable _animationDrawable;

    public ImageView _okBgView;

    public TMRewardDialog(@NonNull Context context, int layoutId, DialogInterface.OnClickListener listener) {
        super(context, MResource.getIdByName(context, "R.style.leto_custom_dialog"));
        // Inflated without a parent. okBtn, iv_close and okbg must exist in the chosen layout
        // because they are used at once, while the text labels may be absent.
        View layout = LayoutInflater.from(context).inflate(layoutId, null);
        _listener = listener;
        _titleLabel = layout.findViewById(MResource.getIdByName(context, "R.id.leto_title"));
        _okButton = layout.findViewById(MResource.getIdByName(context, "R.id.leto_okBtn"));
        _btnClose = layout.findViewById(MResource.getIdByName(context, "R.id.leto_iv_close"));
        _bottomLabel = layout.findViewById(MResource.getIdByName(context, "R.id.leto_bottomDesc"));
        _messageLabel = layout.findViewById(MResource.getIdByName(context, "R.id.leto_message"));
        _messageTopLabel = layout.findViewById(MResource.getIdByName(context, "R.id.leto_messageTopTag"));
        _messageBottomLabel = layout.findViewById(MResource.getIdByName(context, "R.id.leto_messageBottomTag"));
        _okBgView = layout.findViewById(MResource.getIdByName(context, "R.id.leto_okbg"));
        // A background that is not an AnimationDrawable throws ClassCastException here. A null
        // background leaves _animationDrawable null, and OK then does nothing.
        _animationDrawable = (AnimationDrawable) _okBgView.getBackground();

        _btnClose.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (_listener != null) {
                    // _listener may be null; close then only dismisses.
                    _listener.onClick(TMRewardDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                TMRewardDialog.this.dismiss();
                return true;
            }
        });

        _okButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Taps while the animation runs fall through to return true without posting again,
                // so the listener hears one BUTTON_POSITIVE per play.
                if(_animationDrawable != null && !_animationDrawable.isRunning()){
                    _animationDrawable.start();
                    _handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(_animationDrawable.isRunning()) {
                                _animationDrawable.stop();
                            }
                            // Goes back to the first frame so the button looks as it did before
                            // the tap.
                            _animationDrawable.selectDrawable(0);
                            if (_listener != null) {
                                _listener.onClick(TMRewardDialog.this, DialogInterface.BUTTON_POSITIVE);
                            }
                            TMRewardDialog.this.dismiss();
                        }
                    },1800);
                }
                return true;
            }
        });
        this.setContentView(layout);
        // Outside taps are blocked, but the back key still cancels without calling _listener.
        this.setCanceledOnTouchOutside(false);
        this.getWindow().setGravity(Gravity.CENTER);
    }

    public void setMessage(String message) {
        if (_messageLabel != null) {
            // TextUtils.isEmpty is true for null too, so null and "" both clear the label.
            if (TextUtils.isEmpty(message)) {
                _messageLabel.setText("");
            } else {
                _messageLabel.setText(message);
            }
        }
    }

    public void setMessageTop(String message) {
        if (_messageTopLabel != null) {
            if (TextUtils.isEmpty(message)) {
                _messageTopLabel.setText("");
            } else {
                _messageTopLabel.setText(message);
            }
        }
    }

    public void setMessageBottom(String message) {
        if (_messageBottomLabel != null) {
            if (TextUtils.isEmpty(message)) {
                _messageBottomLabel.setText("");
            } else {
                _messageBottomLabel.setText(message);
            }
        }
    }

    /**
     * Overloads Dialog.setTitle with a String version that writes to the layout's title label
     * rather than the window title, and does nothing if the layout has no such label.
     */
    public void setTitle(String title) {
        if (_titleLabel != null) {
            if (TextUtils.isEmpty(title)) {
                _titleLabel.setText("");
            } else {
                _titleLabel.setText(title);
            }
        }
    }

    public void setBottomLabel(String message) {
        if (_bottomLabel != null) {
            if (TextUtils.isEmpty(message)) {
                _bottomLabel.setText("");
            } else {
                _bottomLabel.setText(message);
            }
        }
    }

    public void hideClose() {
        // INVISIBLE rather than GONE, so the surrounding views keep their positions.
        _btnClose.setVisibility(View.INVISIBLE);
    }

    public void setIcon(String _iconUrl) {
    }

    public void setIconDrawable(Drawable drawable) {
    }
}
