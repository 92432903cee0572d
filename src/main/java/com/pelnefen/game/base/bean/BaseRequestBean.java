/*
 * Shared base for request beans carrying the token; @Keep stops shrinking from renaming its
 * fields.
 */
package com.pelnefen.game.base.bean;

import androidx.annotation.Keep;

/**
 * Base of the request beans: the user's token, and each subclass's own fields.
 */
@Keep
public class BaseRequestBean {
    public String user_token;

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
