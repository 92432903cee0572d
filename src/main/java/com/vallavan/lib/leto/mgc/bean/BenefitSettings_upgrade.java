/*
 * Settings for the level-up reward: an open flag, an int coin multiplier, a starting x/y and the
 * allowed game ids. GetBenefitsSettingResultBean stores it in its levelhb field, which both
 * getLevelhb and getUpgrade return.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BenefitSettings_upgrade {
    /**
     * 是否开启
     */
    public int is_open;
    /**
     * 金币倍数
     */
    public int coins_multiple;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    /**
     * A whole-number multiplier that is 0 when not set. Unlike GameTaskResultBean.coins_multiple,
     * it has no initializer of 1.
     */
    public int getCoins_multiple() {
        return coins_multiple;
    }

    public void setCoins_multiple(int coins_multiple) {
        this.coins_multiple = coins_multiple;
    }

    public int getDefault_x() {
        return default_x;
    }

    public void setDefault_x(int default_x) {
        this.default_x = default_x;
    }

    public float getDefault_y() {
        return default_y;
    }

    public void setDefault_y(float default_y) {
        this.default_y = default_y;
    }

    public List<String> getGame_ids() {
        return game_ids;
    }

    public void setGame_ids(List<String> game_ids) {
        this.game_ids = game_ids;
    }

    /**
     * 初始 X 位置
     */
    public int default_x;
    /**
     * 初始 Y 位置
     */
    public float default_y;
    /**
     * 允许升级红包的游戏
     */
    public List<String> game_ids;

}
