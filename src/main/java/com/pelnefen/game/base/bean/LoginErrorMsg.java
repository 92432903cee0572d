/*
 * Holds one failure message, fixed when the object is made.
 */
package com.pelnefen.game.base.bean;

import androidx.annotation.Keep;

/**
 * Why a sign-in failed, as a message for the user.
 */
@Keep
public class LoginErrorMsg {
    public String msg;

    public LoginErrorMsg(String msg) {
        this.msg = msg;
    }
}
