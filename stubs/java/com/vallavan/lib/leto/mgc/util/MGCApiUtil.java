// Stand-in for the coin service's API (a coin service, not rebuilt): it reaches no server and refuses every call.
package com.vallavan.lib.leto.mgc.util;

import android.content.Context;

import com.pelnefen.game.base.http.HttpCallbackDecode;

public class MGCApiUtil {

    public static final String REFUSED = "the coin service is not in this build";

    public static void getCoinConfig(Context context, HttpCallbackDecode<?> callback) {
        if (callback != null) {
            callback.onFailure("-1", REFUSED);
        }
    }

    public static void getUserCoin(Context context, HttpCallbackDecode<?> callback) {
        refuse(callback);
    }

    public static void getUserBankInfo(Context context, HttpCallbackDecode<?> callback) {
        refuse(callback);
    }

    public static void getWithdrawList(Context context, HttpCallbackDecode<?> callback) {
        refuse(callback);
    }

    public static void withdraw(Context context, int pointId, HttpCallbackDecode<?> callback) {
        refuse(callback);
    }

    public static void addCoin(Context context, String appId, int coin, String signature, int scene,
                               HttpCallbackDecode<?> callback) {
        refuse(callback);
    }

    public static void addCoin(Context context, String appId, int coin, String signature, int scene, int orderId,
                               HttpCallbackDecode<?> callback) {
        refuse(callback);
    }

    public static void addCoinByCredit(Context context, String appId, int coin, int scene, int credit,
                                       HttpCallbackDecode<?> callback) {
        refuse(callback);
    }

    /**
     * Each refused call answers at once, on the caller's thread and before the method returns,
     * with onFailure("-1", REFUSED) and then onFinish.
     */
    private static void refuse(HttpCallbackDecode<?> callback) {
        callback.onFailure("-1", REFUSED);
        callback.onFinish();
    }
}
