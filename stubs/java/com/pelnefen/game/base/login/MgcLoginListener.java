// Stand-in for the sign-in dialog's result listener (the sign-in service is not rebuilt): told that sign-in failed.
package com.pelnefen.game.base.login;

import com.pelnefen.game.base.bean.LoginErrorMsg;
import com.pelnefen.game.base.bean.LoginResultBean;

public interface MgcLoginListener {

    void loginSuccess(LoginResultBean resultBean);

    void loginError(LoginErrorMsg msg);
}
