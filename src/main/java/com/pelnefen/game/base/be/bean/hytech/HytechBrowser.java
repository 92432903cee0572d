/*
 * Wraps a single user agent string given to the constructor; the public field can still be
 * reassigned afterwards.
 */
package com.pelnefen.game.base.be.bean.hytech;

import androidx.annotation.Keep;

@Keep
public class HytechBrowser {
    public HytechBrowser(String userAgent){
        this.user_agent = userAgent;
    }
    /**
     * 设备内置浏览器的UA(User-Agent)
     */
    public String user_agent;
}
