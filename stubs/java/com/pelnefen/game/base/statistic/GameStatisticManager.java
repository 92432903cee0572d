// Stand-in for the game platform's statistics (a server that can't be had, not rebuilt): game and benefit logs go nowhere.
package com.pelnefen.game.base.statistic;

import android.content.Context;

import com.pelnefen.game.base.http.HttpCallbackDecode;

public class GameStatisticManager {

    public static void statisticGameLog(Context context, String appId, int event, int scene, String clientKey,
                                        long duration, int count, String extra, int packageType, String gameVersion,
                                        String adInfo, int compact, int actionType, HttpCallbackDecode<?> callback) {
    }

    public static void statisticBenefitLog(Context context, String appId, int event, int coin, int extra,
                                           int videoRatio, int scene, String benefitType, int rewardId) {
    }
}
