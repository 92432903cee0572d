// Stand-in for the game container's per-game config (the host program is not rebuilt): the game's id, its sign-in code and token, and its folders in the app's files folder.
package com.vallavan.lib.leto.config;

import android.content.Context;

import com.pelnefen.game.base.util.StorageUtil;

import java.io.File;
import java.io.Serializable;

public class AppConfig implements Serializable {

    public String appId;
    public String code;
    public String userToken;
    public int scene;
    public String clientKey;
    public int packageType;
    public String mgcGameVersion;
    public int compact;
    public boolean adEnabled = true;
    public String requestedOrientation = "portrait";
    public String userId;
    public String iconUrl;
    public String gameName;

    public AppConfig(String appId) {
        this.appId = appId;
    }

    public AppConfig(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserToken(Context context) {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMiniAppSourcePath(Context context) {
        return StorageUtil.getMiniAppSourceDir(context, appId).getPath();
    }

    public String getMiniAppTempPath(Context context) {
        return new File(context.getFilesDir(), "leto/" + appId + "/tmp").getPath();
    }

    /**
     * The file in the game's temp folder that a game's file name (a temp name or its own path)
     * stands for; its folder is made.
     */
    public String resolveRealPath(Context context, String name) {
        File file = new File(getMiniAppTempPath(context), name);
        file.getParentFile().mkdirs();
        return file.getPath();
    }

    public int getScene() {
        return scene;
    }

    public String getClientKey() {
        return clientKey;
    }

    public int getPackageType() {
        return packageType;
    }

    public String getMgcGameVersion() {
        return mgcGameVersion;
    }

    public int getCompact() {
        return compact;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public String getRequestedOrientation() {
        return requestedOrientation;
    }
}
