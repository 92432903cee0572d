/*
 * Reports API call outcomes as statistics events named api_fail or api_success. Each event carries
 * the full url and, when the url is non-empty, its path. Failures are also sent as a separate
 * error report.
 */
package cn.evberex.forecast.base.statistics;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dalnotra.easyuse.statistics.Statistics;

import java.util.HashMap;
import java.util.Map;

public class PageStatistics {

    public static void reportApiFail(Context context, String url) {
        Map<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            // The "" + concatenation turns a null path, for example from an opaque URI, into the
            // string "null" instead of storing null.
            paramsMap.put("path", "" + Uri.parse(url).getPath());
        }
        // url is stored even when it is null or empty.
        paramsMap.put("url", url);

        Statistics.onEvent(context, "api_fail", "api_fail", paramsMap);
        Statistics.reportError(context, "api filed=" + url);
    }

    public static void reportApiSuccess(Context context, String url) {
        Map<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            paramsMap.put("path", "" + Uri.parse(url).getPath());
        }
        paramsMap.put("url", url);
        Statistics.onEvent(context, "api_success", "api_success", paramsMap);
    }
}
