package com.dalnotra.easyuse.statistics.uc;

/**
 * Handles the signed-in user identity for analytics.
 */
public interface ProfileHandler {
    /**
     * 用户登录
     * @param provider
     * @param ID
     */
    void onProfileSignIn(String provider, String ID);

    /**
     * 用户登出
     */
    void onProfileSignOff();
}
