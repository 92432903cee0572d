/*
 * Holds one task's state for a game: the done_times and max_times counters, a status code, the
 * coin reward and a coin multiplier, plus ids, name, type and mold. debugFakeData builds a
 * four-entry list covering unfinished, finished-but-unclaimed and partly done tasks. Three
 * task-mode codes close the class.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class GameTaskResultBean {
    public int done_times;
    public int game_id;
    public int max_times;//完成任务的总次数
    public int mold;
    /**
     * status is assigned on its own, and no method here derives it from done_times and max_times.
     */
    public int status;//0未完成，1完成未领，2已领取
    public int task_id;
    public String task_name;
    public int type;
    public int coins; //任务给予的奖励金额

    public int getCoins_multiple() {
        return coins_multiple;
    }

    public void setCoins_multiple(int coins_multiple) {
        this.coins_multiple = coins_multiple;
    }

    /**
     * Starts at 1 for any instance made with new, and a multiplier of 1 keeps a reward unchanged:
     * 200 × 1 = 200.
     */
    public int coins_multiple = 1; //金币/奖励 翻倍数

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getCoins() {
        return coins;
    }

    public int getDone_times() {
        return done_times;
    }

    public void setDone_times(int done_times) {
        this.done_times = done_times;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getMax_times() {
        return max_times;
    }

    public void setMax_times(int max_times) {
        this.max_times = max_times;
    }

    public int getMold() {
        return mold;
    }

    public void setMold(int mold) {
        this.mold = mold;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each entry is a new object, so reassigning the local variable leaves the entries already
     * added untouched. Task 1 is at 1/1 with status 0, task 2 is at 3/3 with status 1, and task 3
     * is at 2/3 with status 0.
     */
    public static List<GameTaskResultBean> debugFakeData(){
        List<GameTaskResultBean> list = new ArrayList<>();
        GameTaskResultBean debugTaskResultBean = new GameTaskResultBean();
        debugTaskResultBean.setCoins(100);
        debugTaskResultBean.setDone_times(1);
        debugTaskResultBean.setMax_times(1);
        debugTaskResultBean.setTask_id(1);
        debugTaskResultBean.setStatus(0);
        debugTaskResultBean.setTask_name("每日登陆");

        list.add(debugTaskResultBean);


        debugTaskResultBean = new GameTaskResultBean();
        debugTaskResultBean.setCoins(200);
        debugTaskResultBean.setDone_times(3);
        debugTaskResultBean.setMax_times(3);
        debugTaskResultBean.setTask_id(2);
        debugTaskResultBean.setStatus(1);
        debugTaskResultBean.setTask_name("观看3次视频");

        list.add(debugTaskResultBean);


        debugTaskResultBean = new GameTaskResultBean();
        debugTaskResultBean.setCoins(200);
        debugTaskResultBean.setDone_times(2);
        debugTaskResultBean.setMax_times(3);
        debugTaskResultBean.setTask_id(3);
        debugTaskResultBean.setTask_name("拆红包3次");
        debugTaskResultBean.setStatus(0);

        list.add(debugTaskResultBean);

        // This fourth entry never calls setStatus, so its status stays 0, and like all four
        // entries its coins_multiple stays 1.
        debugTaskResultBean = new GameTaskResultBean();
        debugTaskResultBean.setCoins(200);
        debugTaskResultBean.setDone_times(3);
        debugTaskResultBean.setMax_times(6);
        debugTaskResultBean.setTask_id(4);
        debugTaskResultBean.setTask_name("观看6次视频");

        list.add(debugTaskResultBean);
        return list;
    }
    /**
     * Plain int codes 1 to 3; no field in this class is typed to or checked against them.
     */
    public static final int TASK_MODE_LOGIN = 1;//登陆游戏
    public static final int TASK_MODE_WATCH_VIDEO = 2;//观看视频
    public static final int TASK_MODE_LOTTERY = 3;//开宝箱


}
