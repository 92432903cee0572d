// Stand-in for the game platform's server API (the server can't be had): start-up does nothing and each endpoint is only its name, with no server address; the sign-in stand-ins refuse them.
package com.pelnefen.game.base.http;

import android.content.Context;

public class SdkApi {

    public static final String REFUSED = "sign-in is not available in this build";

    public static void init(Context context) {
    }

    public static String getCode() {
        return "getCode";
    }

    public static String getUserInfo() {
        return "getUserInfo";
    }

    public static String checkSession() {
        return "checkSession";
    }

    public static String code2Session() {
        return "code2Session";
    }
}
