/*
 * Request bean for the code-to-session exchange; its public snake_case fields plus the inherited
 * token make up the request.
 */
package com.vallavan.lib.leto.api.bean;

import androidx.annotation.Keep;

import com.pelnefen.game.base.bean.BaseRequestBean;

/**
 * Request that trades a game's sign-in code for its session.
 */
@Keep
public class JsCode2SessionRequestBean extends BaseRequestBean {

    public String appid;
    public String secret;
    public String js_code;
    public String grant_type;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setJs_code(String js_code) {
        this.js_code = js_code;
    }

    public void setGrant_type(String grant_type) {
        // The setters only assign; nothing checks the values.
        this.grant_type = grant_type;
    }
}
