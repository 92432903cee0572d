// Stand-in for the game container (the host program is not rebuilt): the running game's config, its event channel and its permission requests.
package com.vallavan.lib.leto.interfaces;

import android.content.Context;
import android.view.ViewGroup;

import com.vallavan.lib.leto.api.PermissionRequestCallback;
import com.vallavan.lib.leto.config.AppConfig;

public interface ILetoContainer {
    AppConfig getAppConfig();

    void notifyServiceSubscribeHandler(String event, String params, int pageId);

    void onPermissionRequested(String[] permissions, PermissionRequestCallback callback);

    Context getLetoContext();

    ViewGroup getAdContainer();
}
