/*
 * Forwards events and page visits to Umeng's MobclickAgent.
 */
package com.pelnefen.game.statistics.umeng;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * The game platform's statistics bridge, which ThirdDotManager reaches by class name: it hands
 * each event and page visit to Umeng analytics (which the app sets up).
 */
@Keep
public class UMengManager {

    /**
     * Does nothing.
     */
    public static void init(Context context) {
    }

    /**
     * Passes the key and parameter map straight to MobclickAgent.onEvent.
     */
    public static void sentEvent(Context context, String key, Map<String, String> params) {
        MobclickAgent.onEvent(context, key, params);
    }

    public static void onResume(Activity activity) {
        // Pair with onPause for the same activity so Umeng can time the visit.
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
