// Stand-in for iFlytek's SDK entry: the speech engine is not rebuilt; this only marks the SDK as set up.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    static SpeechUtility utility;

    /**
     * Ignores params, unlike iFlytek, which sets up its SDK from them.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
