/*
 * Sign-in result bean, kept whole by @Keep; the getters only return the public fields.
 */
package com.pelnefen.game.base.bean;

import androidx.annotation.Keep;

/**
 * A signed-in user: portrait URL, and suggest_action (2: the mobile number already has an
 * account, the user chooses which to keep).
 */
@Keep
public class LoginResultBean {
    public String portrait;
    public int suggest_action;

    public String getPortrait() {
        return portrait;
    }

    public int getSuggest_action() {
        return suggest_action;
    }
}
