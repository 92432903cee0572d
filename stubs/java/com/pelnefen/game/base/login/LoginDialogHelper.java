// Stand-in for the game platform's sign-in dialog (a sign-in service, not rebuilt): it shows no dialog and reports the sign-in refused.
package com.pelnefen.game.base.login;

import android.app.Dialog;
import android.content.Context;

import com.pelnefen.game.base.bean.LoginErrorMsg;

public class LoginDialogHelper {

    public static final String REFUSED = "sign-in is not in this build";

    public Dialog showLoginDialog(Context context, MgcLoginListener listener) {
        listener.loginError(new LoginErrorMsg(REFUSED));
        return null;
    }
}
