// Stand-in for Umeng's set-up (com.umeng.umsdk:common): the served jar fails the JVM's bytecode verifier under Robolectric. An analytics service is not rebuilt: set-up does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
