/*
 * Opens an Activity named by its class name, after Router has appended the request code as the
 * url's last query pair. canHandle only looks for "Activity" in the text; handleUrl then needs the
 * whole url to match the pattern, takes the class name and request code from it and starts the
 * page through startTargetActivity.
 */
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
 * 通过Activity的类名打开指定的页面
 *
 */
public class ActivityNameHandler implements UrlHandler {

    public static final String ACTIVITY_MARKER = "Activity";

    /**
     * Unlike the scheme pattern, the last query value must be digits, and there is no scheme
     * part.
     */
    public static final String ACTIVITY_PATTERN_REGEX = "([\\w|\\.]+)(\\?(?:\\w+=[^&]*&)*\\w+=(\\d+))?";

    /**
     * Compiled once from ACTIVITY_PATTERN_REGEX and used to read groups from a url already known
     * to match.
     */
    public Pattern pattern;

    public ActivityNameHandler() {
        pattern = Pattern.compile(ACTIVITY_PATTERN_REGEX);
    }

    private boolean handleUrl(Context context, String url, Bundle bundle) {
        // A url that already carried a query has the request code appended as its last pair.
        if (Pattern.matches(ACTIVITY_PATTERN_REGEX, url)) {
            Intent intent = new Intent();
            Matcher matcher = pattern.matcher(url);
            // matches() has to run before group() can be read; Pattern.matches above has already
            // shown it succeeds.
            matcher.matches();
            String activity = matcher.group(1);
            // Group 3 is the value of the last parameter present.
            String requestCode = matcher.group(3);
            intent.setClassName(context, activity);
            intent.putExtras(bundle);
            return startTargetActivity(context, intent, requestCode);
        }
        return false;
    }

    /**
     * Starts only when AppContext2.isIntentAvailable accepts the intent. With an Activity context
     * a non-zero code uses startActivityForResult, so Router's default 0 gives a plain
     * startActivity. Other contexts need FLAG_ACTIVITY_NEW_TASK to start an Activity and the code
     * is dropped.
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
        // Appends even for 0: "a.MainActivity" becomes "a.MainActivity?requestCode=0", so group 3
        // reads "0"; a negative code adds "-1", which \d+ does not match, so handling returns
        // false.
        return url + (url.contains("?") ? "&" : "?") + UrlHandler.REQUEST_CODE_KEY + "=" + requestCode;
    }

    @Override
    public boolean canHandle(String url) {
        return !TextUtils.isEmpty(url) && url.contains(ACTIVITY_MARKER);
    }
}
