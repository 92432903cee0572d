/*
 * Describes one withdrawal record as public fields, each with a getter and setter. The fields are
 * an amount, the coin name, a content text, a creation time, and int status and type codes.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public class WithdrawHistory {
    /**
     * amount is a float. create_time stays a string, so this class does no date parsing or
     * time-zone handling.
     */
    public float amount;
    public String coin_name;//兑换币名
    public String content;
    public String create_time;//提现日期
    public int status;
    public int type;

    public float getAmount() {
        return amount;
    }

    public String getCoin_name() {
        return coin_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCoin_name(String coin_name) {
        this.coin_name = coin_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
