// Stand-in for the game platform's sign-in store (a sign-in service, not rebuilt): no user is ever logged in, so there is no user id and no mobile number.
package com.pelnefen.game.base.login;

import android.content.Context;

public class LoginManager {

    public static String getUserId(Context context) {
        return null;
    }

    public static String getMobile(Context context) {
        return null;
    }
}
