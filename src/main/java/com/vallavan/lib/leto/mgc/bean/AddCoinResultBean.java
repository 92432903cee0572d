/*
 * Holds the coin counts of one grant as public ints: the amount added, the amount left and the
 * total. Each count also has a getter and setter, and debugFakeData builds a filled instance
 * without any request.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public class AddCoinResultBean {
    public int getAdd_coins() {
        return add_coins;
    }

    public void setAdd_coins(int add_coins) {
        this.add_coins = add_coins;
    }

    public int getLeft_coins() {
        return left_coins;
    }

    public void setLeft_coins(int left_coins) {
        this.left_coins = left_coins;
    }

    public int add_coins;

    public int getTotal_coins() {
        return total_coins;
    }

    public void setTotal_coins(int total_coins) {
        this.total_coins = total_coins;
    }

    public int left_coins;
    public int total_coins;

    /**
     * Returns a new bean with add_coins 10, left_coins 10 and total_coins 1111. The values are
     * fixed, so each call gives an equal but separate object.
     */
    public static AddCoinResultBean debugFakeData() {
        AddCoinResultBean addCoinResultBean = new AddCoinResultBean();
        addCoinResultBean.setAdd_coins(10);
        addCoinResultBean.setLeft_coins(10);
        addCoinResultBean.setTotal_coins(1111);
        return addCoinResultBean;
    }
}
