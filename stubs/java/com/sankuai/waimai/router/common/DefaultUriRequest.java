// Stand-in for WMRouter (not served): routes the proxy activity's Uri to the activity of this app
// that handles it, an ACTION_VIEW intent resolved through PackageManager and started.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

public class DefaultUriRequest extends UriRequest {
    /** The proxy activity was started without a Uri. */
    private static final int CODE_BAD_REQUEST = 400;
    /** No activity handles the Uri. */
    private static final int CODE_NOT_FOUND = 404;

    public static void startFromProxyActivity(Activity activity, OnCompleteListener listener) {
        Uri uri = activity.getIntent().getData();
        DefaultUriRequest request = new DefaultUriRequest();
        if (uri == null) {
            listener.onError(request, CODE_BAD_REQUEST);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(activity.getPackageName());
        // Targets are found through Android's intent resolution over this app's manifest, unlike
        // WMRouter, which matches the Uri against its own registered handlers.
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, 0)) {
            // the proxy itself handles the Uri too; route past it
            if (info.activityInfo.name.equals(activity.getClass().getName())) {
                continue;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                break;
            }
            listener.onSuccess(request);
            return;
        }
        listener.onError(request, CODE_NOT_FOUND);
    }
}
