/*
 * Copies every query parameter of a link into a Bundle as strings, writing into the caller's
 * bundle when one is given and into a new one otherwise.
 */
package com.dalnotra.easyuse.route.core;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnotra.easyuse.util.LogUtils;

import java.util.Set;

/**
 * 解析链接的参数到Bundle
 *
 */
public class QueryBundleParser {

    @NonNull
    public Bundle parseQuery(@Nullable Bundle source, String link) {
        Bundle bundle = source == null ? new Bundle() : source;
        try {
            Uri uri = Uri.parse(link);
            // For a repeated name only its first value is kept; any exception is logged and the
            // bundle returned with the entries added so far.
            Set<String> queryNames = uri.getQueryParameterNames();
            for (String name : queryNames) {
                bundle.putString(name, uri.getQueryParameter(name));
            }
        } catch (Exception ex) {
            LogUtils.logException(ex);
        }
        return bundle;
    }
}
