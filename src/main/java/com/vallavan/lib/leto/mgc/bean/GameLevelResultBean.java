/*
 * Outer holder for the nested GameLevel type; the outer class has no fields of its own.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public class GameLevelResultBean {

    /**
     * One level's reward; level_list_id names it when the reward is claimed.
     */
    @Keep
    public static class GameLevel {
        public int level_list_id;
    }
}
