/*
 * Holds a user's coin figures as public int fields that Gson fills from JSON keys of the same
 * names, with a getter and setter for each field. @Keep stops code shrinking from removing or
 * renaming the class and its members, so those names keep matching the JSON keys. debugFakeData
 * builds a sample instance from a fixed JSON literal.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

@Keep
public class GetUserCoinResultBean {
    public int coins;
    public int today_coins;
    public int history_coins;
    public int receivable_coins;
    //当日可领最大额度
    public int today_receivable_coin;
    //视频领奖最大次数
    public int video_max_num;

    /**
     * Parses an inline JSON literal. video_max_num has no key in it, so Gson leaves it at the int
     * default 0.
     */
    public static GetUserCoinResultBean debugFakeData() {
        String jsonData = "{\n" +
                "\"coins\": 10033,\n" +
                "\"today_coins\": 5435,\n" +
                "\"history_coins\": 522435,\n" +
                "\"receivable_coins\": 5665,\n" +
                "\"today_receivable_coin\": 15665\n" +
                "}";
        // The anonymous TypeToken subclass captures the target type that fromJson builds.
        return new Gson().fromJson(jsonData, new TypeToken<GetUserCoinResultBean>() {
        }.getType());
    }

    public int getCoins() {
        return coins;
    }

    public int getHistory_coins() {
        return history_coins;
    }

    public int getReceivable_coins() {
        return receivable_coins;
    }

    public int getToday_coins() {
        return today_coins;
    }

    public int getToday_receivable_coin() {
        return today_receivable_coin;
    }

    public int getVideo_max_num() {
        return video_max_num;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setHistory_coins(int history_coins) {
        this.history_coins = history_coins;
    }

    public void setReceivable_coins(int receivable_coins) {
        this.receivable_coins = receivable_coins;
    }

    public void setToday_coins(int today_coins) {
        this.today_coins = today_coins;
    }

    public void setToday_receivable_coin(int today_receivable_coin) {
        this.today_receivable_coin = today_receivable_coin;
    }

    public void setVideo_max_num(int video_max_num) {
        this.video_max_num = video_max_num;
    }
}
