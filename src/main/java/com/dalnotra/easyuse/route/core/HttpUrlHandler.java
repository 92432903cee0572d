/*
 * Sends http and https urls to InnerBrowseActivity.openBrowse, ignoring the bundle and request
 * code.
 */
package com.dalnotra.easyuse.route.core;

import android.content.Context;
import android.os.Bundle;

import com.dalnotra.easyuse.hybrid.activity.InnerBrowseActivity;

/**
 * 打开远程链接页面
 *
 */
public class HttpUrlHandler implements UrlHandler {

    public static final String HTTP_PREFIX = "http://";

    public static final String HTTPS_PREFIX = "https://";

    @Override
    public boolean handle(Context context, String url, Bundle bundle) {
        return InnerBrowseActivity.openBrowse(context, url);
    }

    @Override
    public boolean canHandle(String url) {
        // Concatenating with "" turns a null url into "null", so null returns false instead of
        // throwing.
        return ("" + url).startsWith(HTTP_PREFIX) || ("" + url).startsWith(HTTPS_PREFIX);
    }

    @Override
    public String appendRequestCode(String url, int requestCode) {
        // The url is returned unchanged, so no request code reaches the browser.
        return url;
    }
}
