/*
 * Handles routed http URLs by opening them in the app's web view activity. The bundle is ignored,
 * and openBrowse's boolean result is returned as whether the route was handled.
 */
package cn.evberex.forecast.base.route;

import android.content.Context;
import android.os.Bundle;

import cn.evberex.forecast.webview.AppWebViewActivity;

import com.dalnotra.easyuse.route.core.HttpUrlHandler;
import com.dalnotra.easyuse.route.core.UrlHandler;

public class AppRouteHandler extends HttpUrlHandler implements UrlHandler {

    @Override
    public boolean handle(Context context, String url, Bundle bundle) {
        return AppWebViewActivity.openBrowse(context, url);
    }
}
