/*
 * Passes sign-in and sign-off straight to MobclickAgent, substituting "DEFAULT" as the provider
 * when the given one is null or empty.
 */
package com.dalnotra.easyuse.statistics.uc;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

public class UmengProfileHandler implements ProfileHandler {
    public static final String DEFAULT_ID = "DEFAULT";

    @Override
    public void onProfileSignIn(String provider, String ID) {
        MobclickAgent.onProfileSignIn(TextUtils.isEmpty(provider) ? DEFAULT_ID : provider, ID);
    }

    @Override
    public void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }
}
