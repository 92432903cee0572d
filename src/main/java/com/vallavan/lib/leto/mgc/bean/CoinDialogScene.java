/*
 * Lists the events that can open a coin dialog and maps each one to three codes. These are a
 * feature-type string, a settlement scene number that also depends on a time-limit flag (and for
 * PLAY_GAME on a fraud flag), and a video trigger code. Each constant also carries a fixed
 * nativeInt, which getValue returns. The three static mappers are separate switches over the same
 * constants. A constant missing from a switch falls to its default: an empty string, scene 3 or
 * video code 0.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public enum CoinDialogScene {
    OTHER(0),
    PLAY_GAME(1),
    SIGN_IN(2),
    GAME_TASK(3),
    LOTTERY(4),//抽奖
    DAILY_TASK(5),//每日任务
    SHAKE(6),//摇红包
    BUBBLE(7),//气泡
    ROOKIE_GIFT(8), //新人礼金
    GIFT_RAIN(9), //礼金雨
    PLAY_APK_GAME(10), //试玩任务
    GAME_UPGRADE(11), //游戏升级
    ROOKIE_TASK(12), //新手任务
    PASS_LEVEL(13), //游戏过关
    SCENE_EVENT(14), //场景事件
    SCENE_LOCAL_LIMIT(15), //场景条件限制
    ROOKIE_LOCAL_LIMIT(16), //新人礼金条件限制
    PLAY_GAME_LOCAL(17), //本地跳转小游戏
    PLAY_GAME_LOCAL_EXIT(18); //本地小游戏退出触发
    /**
     * Explicit codes 0 to 18 in declaration order. The code equals ordinal() now, but because it
     * is stored, reordering the constants would not change it.
     */
    public final int nativeInt;

    CoinDialogScene(int nativeInt) {
        this.nativeInt = nativeInt;
    }

    /**
     * Returns the settings key for a scene, and these strings match the field names in
     * GetBenefitsSettingResultBean. For example, SHAKE gives "shake" and GAME_UPGRADE gives
     * "levelhb". OTHER, PLAY_GAME, SIGN_IN, GAME_TASK, ROOKIE_TASK and PLAY_GAME_LOCAL_EXIT all
     * give "". A null scene throws NullPointerException at the switch.
     */
    public static String getBenefitTypeByScene(CoinDialogScene scene) {
        switch (scene) {
            case PLAY_GAME:
                break;
            case SIGN_IN:
                break;
            case GAME_TASK:
                break;
            case LOTTERY:
                return "openhb";
            case DAILY_TASK:
                return "task";
            case SHAKE:
                return "shake";
            case BUBBLE:
                return "bubble";
            case ROOKIE_GIFT:
                return "newmemhb";
            case GIFT_RAIN:
                return "hbrain";
            case PLAY_APK_GAME:
                return "playgametask";
            case GAME_UPGRADE:
                return "levelhb";
            case ROOKIE_TASK:
                break;
            case PASS_LEVEL:
                return "passhb";
            case SCENE_EVENT:
            case SCENE_LOCAL_LIMIT:
                return "scenehb";
            case ROOKIE_LOCAL_LIMIT:
                return "localnewmemhb";
            case PLAY_GAME_LOCAL:
                return "localtimer";
            case PLAY_GAME_LOCAL_EXIT:
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Delegates with isFraud false, so PLAY_GAME never yields 3 through this overload.
     */
    public static int getScene(CoinDialogScene scene, boolean isTimeLimit) {
        return CoinDialogScene.getScene(scene, isTimeLimit, false);
    }

    public int getValue() {
        return this.nativeInt;
    }

    /**
     * 根据触发事件场景获取对应结算场景
     */
    public static int getScene(CoinDialogScene scene, boolean isTimeLimit, boolean isFraud) {
        // Most cases give one number when time-limited and another otherwise; for example, LOTTERY
        // gives 22 or 19. GAME_TASK (5), ROOKIE_GIFT (27), ROOKIE_TASK (8) and both LOCAL_LIMIT
        // scenes (18) ignore the flag. OTHER reaches the final return 3, and a null scene throws
        // NullPointerException.
        switch (scene) {
            case PLAY_GAME:
                // For PLAY_GAME, time-limited with fraud gives 3, time-limited alone gives 2, and
                // not time-limited gives 1. isFraud has no effect in any other case.
                int sceneInt = 2;
                if (isTimeLimit) {
                    sceneInt = isFraud ? 3 : 2;
                } else {
                    sceneInt = 1;
                }
                return sceneInt;
            case SIGN_IN:
                return isTimeLimit ? 7 : 6;
            case GAME_TASK:
                return 5;
            case LOTTERY:
                return isTimeLimit ? 22 : 19;
            case DAILY_TASK:
                return isTimeLimit ? 21 : 20;
            case SHAKE:
                return isTimeLimit ? 26 : 25;
            case BUBBLE:
                return isTimeLimit ? 24 : 23;
            case ROOKIE_GIFT:
                return 27;
            case GIFT_RAIN:
                return isTimeLimit ? 29 : 28;
            case PLAY_APK_GAME:
                return isTimeLimit ? 37 : 30;
            case GAME_UPGRADE:
                return isTimeLimit ? 32 : 31;
            case ROOKIE_TASK:
                return 8;
            case PASS_LEVEL:
                return isTimeLimit ? 34 : 33;
            case SCENE_EVENT:
                return isTimeLimit ? 36 : 35;
            case SCENE_LOCAL_LIMIT:
                return 18;
            case ROOKIE_LOCAL_LIMIT:
                return 18;
            case PLAY_GAME_LOCAL:
                return isTimeLimit ? 39 : 38;
            case PLAY_GAME_LOCAL_EXIT:
                return isTimeLimit ? 41 : 40;
            default:
                break;
        }
        return 3;
    }

    /**
     * 获取场景对应的视频广告触发点编码
     */
    public static int getVideoScene(CoinDialogScene scene) {
        // Null is guarded here and yields 0, unlike in the other two mappers.
        if (scene == null) {
            return 0;
        }
        // Only BUBBLE (2), GIFT_RAIN (6), the two scene cases (4) and the two local-game cases (3)
        // have a video code; every other scene returns 0.
        switch (scene) {
            case BUBBLE:
                return 2;
            case GIFT_RAIN:
                return 6;
            case SCENE_EVENT:
            case SCENE_LOCAL_LIMIT:
                return 4;
            case PLAY_GAME_LOCAL:
            case PLAY_GAME_LOCAL_EXIT:
                return 3;

            default:
                break;
        }
        return 0;
    }
}
