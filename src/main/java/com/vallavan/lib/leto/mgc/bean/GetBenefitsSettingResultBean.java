/*
 * Groups the per-feature settings objects for benefits (bubble, shake, openhb, task, newmemhb,
 * hbrain, levelhb, invite and playgametask) plus a loadtime long. Gson fills the fields by name,
 * as debugFakeData shows, which is why they match the strings from
 * CoinDialogScene.getBenefitTypeByScene. A feature missing from the input reads as null.
 * debugFakeData parses a built-in JSON string into an instance without any request.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

@Keep
public class GetBenefitsSettingResultBean implements Serializable {
    public BenefitSettings_bubble bubble;
    public BenefitSettings_upgrade levelhb;
    public BenefitSettings_hbrain hbrain;

    public BenefitSettings_playgametask getPlaygametask() {
        return playgametask;
    }

    public void setPlaygametask(BenefitSettings_playgametask playgametask) {
        this.playgametask = playgametask;
    }

    public BenefitSettings_playgametask playgametask;

    /**
     * getUpgrade and setUpgrade are a second accessor pair for the levelhb field. Both pairs read
     * and write the same reference, so a value set through one is seen through the other.
     */
    public BenefitSettings_upgrade getUpgrade() {
        return levelhb;
    }

    public void setUpgrade(BenefitSettings_upgrade upgrade) {
        this.levelhb = upgrade;
    }

    public BenefitSettings_upgrade getLevelhb() {
        return levelhb;
    }

    public void setLevelhb(BenefitSettings_upgrade levelhb) {
        this.levelhb = levelhb;
    }

    public BenefitSettings_hbrain getHbrain() {
        return hbrain;
    }

    public void setHbrain(BenefitSettings_hbrain hbrain) {
        this.hbrain = hbrain;
    }

    public BenefitSettings_invite invite;
    public BenefitSettings_redpack openhb;
    public BenefitSettings_rookie newmemhb;
    public BenefitSettings_shake shake;

    public BenefitSettings_task getTask() {
        return task;
    }

    public void setTask(BenefitSettings_task task) {
        this.task = task;
    }

    public BenefitSettings_task task;

    public BenefitSettings_bubble getBubble() {
        return bubble;
    }

    public void setBubble(BenefitSettings_bubble bubble) {
        this.bubble = bubble;
    }

    public BenefitSettings_invite getInvite() {
        return invite;
    }

    public void setInvite(BenefitSettings_invite invite) {
        this.invite = invite;
    }

    public BenefitSettings_redpack getOpenhb() {
        return openhb;
    }

    public void setOpenhb(BenefitSettings_redpack openhb) {
        this.openhb = openhb;
    }

    public BenefitSettings_rookie getNewmemhb() {
        return newmemhb;
    }

    public void setNewmemhb(BenefitSettings_rookie newmemhb) {
        this.newmemhb = newmemhb;
    }

    public BenefitSettings_shake getShake() {
        return shake;
    }

    public void setShake(BenefitSettings_shake shake) {
        this.shake = shake;
    }

    /**
     * The getter is named getLoadTime while the setter is setLoadtime. Both touch loadtime, which
     * stays 0 until set.
     */
    public long getLoadTime() {
        return loadtime;
    }

    public void setLoadtime(long loadtime) {
        this.loadtime = loadtime;
    }

    /**
     * 请求成功的时间
     */
    public long loadtime;


    /**
     * Builds an instance from the inline JSON. bubble, shake, openhb, task and newmemhb get
     * values, while levelhb, hbrain, invite, playgametask and loadtime keep their defaults of null
     * and 0. For example, shake gets max_times 30 and default_y 0.5, and newmemhb gets add_coins
     * 18888 and coins_scale 10000.
     */
    public static GetBenefitsSettingResultBean debugFakeData(){
        // Keys inside each object must match the target class's field names, because Gson skips
        // keys with no matching field. The numeric game_ids are read into the List<String> fields
        // as "1", "2" and "3".
        String json = "{\n" +
                "    \"bubble\":\n" +
                "    {\n" +
                "        \"is_open\": 1,\n" +
                "        \"min_coins\": 10,\n" +
                "        \"max_coins\": 100,\n" +
                "        \"create_interval\": 180,\n" +
                "        \"create_max_times\": 50,\n" +
                "        \"coins_multiple\": 2,\n" +
                "        \"left_upper\": 0.125,\n" +
                "        \"right_upper\": 0.125,\n" +
                "        \"left_lower\": 0.25,\n" +
                "        \"right_lower\": 0.25,\n" +
                "        \"game_ids\": [1, 2, 3]\n" +
                "    },\n" +
                "    \"shake\":\n" +
                "    {\n" +
                "        \"is_open\": 1,\n" +
                "        \"max_times\": 30,\n" +
                "        \"default_x\": 0,\n" +
                "        \"default_y\": 0.5,\n" +
                "        \"game_ids\": [1, 2, 3]\n" +
                "    },\n" +
                "    \"openhb\":\n" +
                "    {\n" +
                "        \"is_open\": 1,\n" +
                "        \"default_x\": 0,\n" +
                "        \"default_y\": 0.6,\n" +
                "        \"game_ids\": [1, 2, 3]\n" +
                "    },\n" +
                "    \"task\":\n" +
                "    {\n" +
                "        \"is_open\": 1,\n" +
                "        \"default_x\": 0,\n" +
                "        \"default_y\": 0.7,\n" +
                "        \"game_ids\": [1, 2, 3]\n" +
                "    },\n" +
                "    \"newmemhb\":\n" +
                "    {\n" +
                "        \"is_open\": 1,\n" +
                "        \"add_coins\": 18888,\n" +
                "        \"coins_scale\": 10000\n" +
                "    }\n" +
                "}";
        Gson gson = new Gson();
        // The anonymous TypeToken subclass only supplies the Type; for this non-generic class that
        // is the same as passing GetBenefitsSettingResultBean.class.
        return gson.fromJson(json, new TypeToken<GetBenefitsSettingResultBean>(){}.getType());
    }
}
