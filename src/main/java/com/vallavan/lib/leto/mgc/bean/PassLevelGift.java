/*
 * Describes one level-pass reward entry as public fields, each with a getter and setter. The
 * fields are an id, a display name, the level value it applies to, a coin amount, a status code
 * and a coin multiplier. Gson fills the fields by name, and @Keep stops those names from being
 * renamed. debugFakeList returns a parsed sample list.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

@Keep
public class PassLevelGift {
    public int pass_id;
    public String pass_name;
    public int pass_value;
    public int coins;
    public int status;
    public int coins_multiple;

    /**
     * The literal holds three entries with pass_value 5, 6 and 7. Each has status 1, coins 100 and
     * coins_multiple 2, and pass_id counts 1 to 3.
     */
    public static List<PassLevelGift> debugFakeList() {
        String jsonData = "[{\n" +
                "        \"pass_id\": 1,\n" +
                "        \"pass_name\": \"5关\",\n" +
                "        \"pass_value\":5,\n" +
                "        \"status\": 1,\n" +
                "        \"coins\": 100,\n" +
                "        \"coins_multiple\": 2\n" +
                "    },\n" +
                "    {\n" +
                "        \"pass_id\": 2,\n" +
                "        \"pass_name\": \"6关\",\n" +
                "        \"pass_value\":6,\n" +
                "        \"status\": 1,\n" +
                "        \"coins\": 100,\n" +
                "        \"coins_multiple\": 2\n" +
                "    },\n" +
                "    {\n" +
                "        \"pass_id\": 3,\n" +
                "        \"pass_name\": \"7关\",\n" +
                "        \"pass_value\":7,\n" +
                "        \"status\": 1,\n" +
                "        \"coins\": 100,\n" +
                "        \"coins_multiple\": 2\n" +
                "    }\n" +
                "]";
        // The TypeToken for List<PassLevelGift> carries the element type past erasure. With a raw
        // List type, Gson would return its own map objects instead of PassLevelGift instances.
        return new Gson().fromJson(jsonData, new TypeToken<List<PassLevelGift>>() {
        }.getType());
    }

    public int getCoins() {
        return coins;
    }

    public int getCoins_multiple() {
        return coins_multiple;
    }

    public int getPass_id() {
        return pass_id;
    }

    public String getPass_name() {
        return pass_name;
    }

    public int getPass_value() {
        return pass_value;
    }

    public int getStatus() {
        return status;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCoins_multiple(int coins_multiple) {
        this.coins_multiple = coins_multiple;
    }

    public void setPass_id(int pass_id) {
        this.pass_id = pass_id;
    }

    public void setPass_name(String pass_name) {
        this.pass_name = pass_name;
    }

    public void setPass_value(int pass_value) {
        this.pass_value = pass_value;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
