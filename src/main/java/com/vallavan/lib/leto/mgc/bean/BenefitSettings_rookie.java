/*
 * Settings for the rookie gift: an int is_open flag, an int coin amount and a float coins_scale.
 * isOpen turns the int flag into a boolean.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public class BenefitSettings_rookie {
    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    /**
     * 是否开启整个功能
     */
    public int is_open;

    public float getCoins_scale() {
        return coins_scale;
    }

    public void setCoins_scale(float coins_scale) {
        this.coins_scale = coins_scale;
    }

    /**
     * Float, so an integer value such as the sample 10000 in GetBenefitsSettingResultBean is held
     * as 10000.0.
     */
    public float coins_scale;

    public int getAdd_coins() {
        return add_coins;
    }

    public void setAdd_coins(int add_coins) {
        this.add_coins = add_coins;
    }

    /**
     * 可增加的金币数
     */
    public int add_coins;

    /**
     * True only when is_open is exactly 1; 0, 2 or any negative value all read as closed.
     */
    public boolean isOpen() {
        return getIs_open() == 1;
    }
}
