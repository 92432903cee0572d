// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport_upgrade): crash reports and app updates are Tencent's service, which cannot be reached from here and needs an app id this build does not have. Set-up does nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void setAppChannel(Context context, String channel) {
    }

    public static void init(Context context, String appId, boolean debug) {
    }
}
