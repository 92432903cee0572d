package com.dalnotra.easyuse.route.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.ConvertUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通过scheme打开本应用内的activity页面, 如 arjp://com.dalnotra.easyuse.par.ParSaveActivity
 *
 */
public class AppSchemeHandler implements UrlHandler {

    public static final String SCHEME = "arjp";

    // arjp://com.dalnotra.easyuse.par.ParSaveActivity?args=1234
    public static final String APP_URL_REGEX = "(\\w+)://([\\w|\\.]+)(\\?\\w+=(\\w+))?(&" + UrlHandler.REQUEST_CODE_KEY + "=(\\w+))?";

    public Pattern urlPattern;

    public AppSchemeHandler() {
        urlPattern = Pattern.compile(APP_URL_REGEX);
    }

    private boolean handleUrl(Context context, String url, Bundle bundle) {
        // The pattern allows at most one query pair whose value is word characters only, plus an
        // optional "&requestCode=n" added by appendRequestCode when the url already had a query.
        if (Pattern.matches(APP_URL_REGEX, url)) {
            Intent intent = new Intent();
            Matcher matcher = urlPattern.matcher(url);
            matcher.matches();
            String scheme = matcher.group(1);
            String className = matcher.group(2);
            // Group 6 is an appended requestCode; otherwise group 4 is the value of whichever
            // single parameter is present, not necessarily requestCode.
            String requestCode = matcher.group(6) != null ? matcher.group(6) : matcher.group(4);

            if (SCHEME.equals(scheme)) {
                intent.setClassName(context, className);
                intent.putExtras(bundle);
                return startTargetActivity(context, intent, requestCode);
            }
        }
        return false;
    }

    /**
     * With an Activity context, a non-zero code uses startActivityForResult and 0 a plain start;
     * other contexts get FLAG_ACTIVITY_NEW_TASK and the code is dropped.
     */
    private boolean startTargetActivity(Context context, Intent intent, String requestCode) {
        if (AppContext2.isIntentAvailable(intent)) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                int rCode = ConvertUtils.parseInteger(requestCode, 0);
                if (rCode == 0) {
                    activity.startActivity(intent);
                } else {
                    activity.startActivityForResult(intent, rCode);
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    private boolean isValid(Context context, String url) {
        return context != null && !TextUtils.isEmpty(url);
    }

    @Override
    public boolean handle(Context context, String url, Bundle bundle) {
        if (isValid(context, url)) {
            return handleUrl(context, url, bundle);
        }
        return false;
    }

    @Override
    public String appendRequestCode(String url, int requestCode) {
        // Adds "?", or "&" if the url already has a query.
        return url + (url.contains("?") ? "&" : "?") + UrlHandler.REQUEST_CODE_KEY + "=" + requestCode;
    }

    @Override
    public boolean canHandle(String url) {
        // Prefix test only, without "://"; the exact scheme is checked in handleUrl.
        return !TextUtils.isEmpty(url) && url.startsWith(SCHEME);
    }
}
