// Stand-in for the draralio content SDK's user (a sign-in service that can't be had): nobody is signed in.
package com.draralio.sdk.user;

public class YLUser {

    private static final YLUser INSTANCE = new YLUser();

    public static YLUser getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public String getUserHash() {
        return null;
    }
}
