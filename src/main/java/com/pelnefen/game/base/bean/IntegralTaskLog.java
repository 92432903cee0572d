/*
 * Holds one integral-wall task record: identity strings, integer type and source codes, an
 * optional nested IntegralWallInfo, and two version strings. Every field is public and also has a
 * plain getter and setter over the same storage, so assigning the field or calling the setter has
 * the same effect. Nothing is validated; unset strings stay null and unset ints stay 0.
 */
package com.pelnefen.game.base.bean;

import com.pelnefen.game.base.http.SdkConstant;

public class IntegralTaskLog {
    public String app_id;
    public String channel_id;
    public String game_id;
    public int login_type;
    public int ad_from;
    /**
     * An int, so a record that never calls setFail reports 0.
     */
    public int fail;
    //游戏密钥
    public String ckey;
    //手机号
    public String mobile;
    public int integralwall_type;
    public int integralwall_from;
    public int benefits_task;
    /**
     * Stays null unless set; the getter returns the stored reference itself, so edits made through
     * it show up in this record.
     */
    public IntegralWallInfo integralwall_info;
    /**
     * Read from SdkConstant.SDK_VERSION as each instance is created, and no setter changes it.
     */
    public String leto_version = SdkConstant.SDK_VERSION;
    /**
     * A fixed literal with no setter, so every record carries this same value unless the field is
     * assigned directly.
     */
    public String framework_version = "3.3.0";

    public int getAd_from() {
        return ad_from;
    }

    public String getApp_id() {
        return app_id;
    }

    public int getBenefits_task() {
        return benefits_task;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getCkey() {
        return ckey;
    }

    public int getFail() {
        return fail;
    }

    public String getGame_id() {
        return game_id;
    }

    public int getIntegralwall_from() {
        return integralwall_from;
    }

    public IntegralWallInfo getIntegralwall_info() {
        return integralwall_info;
    }

    public int getIntegralwall_type() {
        return integralwall_type;
    }

    public int getLogin_type() {
        return login_type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setAd_from(int ad_from) {
        this.ad_from = ad_from;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setBenefits_task(int benefits_task) {
        this.benefits_task = benefits_task;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public void setFail(int fail) {
        this.fail = fail;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setIntegralwall_from(int integralwall_from) {
        this.integralwall_from = integralwall_from;
    }

    public void setIntegralwall_info(IntegralWallInfo integralwall_info) {
        this.integralwall_info = integralwall_info;
    }

    public void setIntegralwall_type(int integralwall_type) {
        this.integralwall_type = integralwall_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
