/*
 * Describes the media side of a request: a type code plus optional app, site and browser objects,
 * each null until set.
 */
package com.pelnefen.game.base.be.bean.hytech;

import androidx.annotation.Keep;

@Keep
public class HytechMedia {
    /**
     * Starts type at 1, so a new instance carries that code even if setType is never called; app,
     * site and browser are left null.
     */
    public HytechMedia(){
        this.type = 1;
    }

    /**
     * 媒体类型
     */
    public int type;

    /**
     * 这个媒体指的是app
     */
    public HytechApp app;

    /**
     * 这个媒体指的是web站点
     */
    public HytechSite site;

    /**
     * 设备内置浏览器
     */
    public HytechBrowser browser;

    public int getType() {
        return type;
    }

    public HytechApp getApp() {
        return app;
    }

    public HytechSite getSite() {
        return site;
    }

    public HytechBrowser getBrowser() {
        return browser;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setApp(HytechApp app) {
        this.app = app;
    }

    public void setSite(HytechSite site) {
        this.site = site;
    }

    public void setBrowser(HytechBrowser browser) {
        this.browser = browser;
    }
}
