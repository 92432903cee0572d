// Stand-in for Umeng's device identifiers (com.umeng.umsdk:common): the served jar fails the JVM's bytecode verifier under Robolectric. The device id is Android's ANDROID_ID; apps cannot read the MAC address since Android 6, which reports 02:00:00:00:00:00.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    public static String getDeviceIdForGeneral(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
