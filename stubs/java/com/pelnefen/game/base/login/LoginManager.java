// Stand-in for the game platform's sign-in store (a sign-in service, not rebuilt): no user is ever logged in, so there is no user id and no mobile number.
package com.pelnefen.game.base.login;

import android.content.Context;

import com.pelnefen.game.base.bean.LoginResultBean;

public class LoginManager {

    public static String getUserId(Context context) {
        return null;
    }

    public static String getMobile(Context context) {
        return null;
    }

    public static LoginResultBean getUserLoginInfo(Context context) {
        return null;
    }

    // with no one signed in, whoever asks is at most a temporary (guest) account and must sign in first
    public static boolean isTempAccount(String userId) {
        return true;
    }

    // nothing is stored: no one can sign in here
    public static void saveLoginInfo(Context context, LoginResultBean info) {
    }
}
