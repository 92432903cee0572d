/*
 * Holds three values that Gson reads from JSON by name, each with a getter and setter: add_coins
 * and coins_multiple as ints and coins_token as a string. Absent keys leave 0 or null.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public class PreAddCoinResultBean {
    public int add_coins;
    public int coins_multiple;
    public String coins_token;

    public int getAdd_coins() {
        return add_coins;
    }

    public int getCoins_multiple() {
        return coins_multiple;
    }

    public String getCoins_token() {
        return coins_token;
    }

    public void setAdd_coins(int add_coins) {
        this.add_coins = add_coins;
    }

    public void setCoins_multiple(int coins_multiple) {
        this.coins_multiple = coins_multiple;
    }

    public void setCoins_token(String coins_token) {
        this.coins_token = coins_token;
    }
}
