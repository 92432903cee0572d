/*
 * Settings for the shake feature: an open flag, a cap on the number of shakes, a starting x/y, the
 * game ids it may appear in, and three extra int flags. The fields match BenefitSettings_redpack
 * and BenefitSettings_task one for one, except for the added max_times.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BenefitSettings_shake {
    /**
     * 是否开启
     */
    public int is_open;
    /**
     * 最大可摇次数
     */
    public int max_times;
    /**
     * 初始 X 位置
     */
    public int default_x;
    /**
     * 初始 Y 位置
     */
    public float default_y;
    /**
     * 允许摇赚的游戏
     */
    public List<String> game_ids;

    /**
     * These three have no accessors, so code reads and writes the public fields directly; each is
     * 0 when absent.
     */
    public int is_game_show;
    public int is_game_control;
    public int is_center_show;


    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    /**
     * 0 when never set; the sample data in GetBenefitsSettingResultBean gives 30.
     */
    public int getMax_times() {
        return max_times;
    }

    public void setMax_times(int max_times) {
        this.max_times = max_times;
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

    /**
     * Hands back the stored list itself rather than a copy, and null if it was never set.
     */
    public List<String> getGame_ids() {
        return game_ids;
    }

    public void setGame_ids(List<String> game_ids) {
        this.game_ids = game_ids;
    }
}
