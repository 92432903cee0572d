/*
 * Settings for the daily task entry point, with the same fields as BenefitSettings_redpack. These
 * are an open flag, a starting x/y, the allowed game ids and three int flags that have no
 * accessors.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BenefitSettings_task {
    public int is_open;
    /**
     * 初始 X 位置
     */
    public int default_x;
    /**
     * 初始 Y 位置
     */
    public float default_y;
    /**
     * 允许每日任务的游戏
     */
    public List<String> game_ids;

    /**
     * No getters or setters exist for these flags; they are read as public fields and default to
     * 0.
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

    public int getDefault_x() {
        return default_x;
    }

    public void setDefault_x(int default_x) {
        this.default_x = default_x;
    }

    /**
     * default_y is a float (for example 0.7 in the sample data) while default_x is an int, so only
     * y can carry a fraction.
     */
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
}
