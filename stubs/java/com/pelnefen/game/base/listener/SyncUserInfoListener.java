// Stand-in for the account-sync result listener (the sign-in service is not rebuilt): told that the sync failed.
package com.pelnefen.game.base.listener;

import com.pelnefen.game.base.bean.LoginResultBean;

public interface SyncUserInfoListener {

    void onSuccess(LoginResultBean resultBean);

    void onFail(String code, String msg);
}
