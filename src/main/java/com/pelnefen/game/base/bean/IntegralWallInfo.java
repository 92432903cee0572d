/*
 * Describes one app on the integral wall by name, package and status, and is nested in
 * IntegralTaskLog. The constructor sets those three but not app_id, which stays 0 until setAppId
 * is called; @Keep stops code shrinking from removing or renaming the class.
 */
package com.pelnefen.game.base.bean;

import androidx.annotation.Keep;

@Keep
public class IntegralWallInfo {
    public int app_id;
    public String app_name;
    public String packagename;
    public int status;

    /**
     * The only constructor, so every instance starts with a name, package and status.
     */
    public IntegralWallInfo(String app_name, String packagename, int status) {
        this.app_name = app_name;
        this.packagename = packagename;
        this.status = status;
    }

    public int getAppId() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getPackagename() {
        return packagename;
    }

    public int getStatus() {
        return status;
    }

    public void setAppId(int app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
