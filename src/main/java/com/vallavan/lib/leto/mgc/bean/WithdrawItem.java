/*
 * Describes one withdrawal option as public fields, each with a getter and setter. The fields are
 * a day count, an id, a type code, a double price, a coin name and a selected flag.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public class WithdrawItem {
    public int days;
    public int point_id;
    public int point_type;
    public double price;
    public String coin_name;
    /**
     * selected is a plain field like the rest, so Gson sets it only when the JSON has that key.
     * Otherwise it starts false until setSelected is called.
     */
    public boolean selected;

    public String getCoin_name() {
        return coin_name;
    }

    public int getDays() {
        return days;
    }

    public int getPoint_id() {
        return point_id;
    }

    public int getPoint_type() {
        return point_type;
    }

    public double getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCoin_name(String coin_name) {
        this.coin_name = coin_name;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
