// Stand-in for Umeng analytics (com.umeng.umsdk:common): the served jar fails the JVM's bytecode verifier under Robolectric. An analytics service is not rebuilt: every report goes nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    /**
     * No crash handler is installed here, unlike Umeng, which records uncaught exceptions when
     * this is enabled.
     */
    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> args) {
    }

    public static void reportError(Context context, String error) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onProfileSignIn(String provider, String id) {
    }

    public static void onProfileSignOff() {
    }
}
