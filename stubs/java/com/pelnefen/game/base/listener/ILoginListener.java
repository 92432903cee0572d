// Stand-in for the sign-in result listener held by LetoEvents (the sign-in service is not rebuilt): nothing here calls it.
package com.pelnefen.game.base.listener;

public interface ILoginListener {

    void onLoginSuccess(String userId, String userName, boolean userSexIsMale);

    void onCancel();
}
