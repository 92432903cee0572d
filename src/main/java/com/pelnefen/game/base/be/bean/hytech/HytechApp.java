/*
 * Pairs an app package name with its version string; both are given in the constructor and can be
 * changed later through the setters.
 */
package com.pelnefen.game.base.be.bean.hytech;

import androidx.annotation.Keep;

@Keep
public class HytechApp {

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so each instance must be
     * created with both values, though either may still be null.
     */
    public HytechApp(String packageName,String appVersion){
        this.package_name = packageName;
        this.app_version = appVersion;
    }
    /**
     * 应用包名
     */
    public String package_name;

    /**
     * 应用版本号
     */
    public String app_version;

    public String getPackage_name() {
        return package_name;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }
}
