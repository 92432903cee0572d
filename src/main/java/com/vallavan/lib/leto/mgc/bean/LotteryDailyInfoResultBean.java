/*
 * Carries daily lottery counters as public int fields, each with a getter and setter. The counters
 * are how many draws and video views are allowed and how many have been done. @Keep stops a
 * shrinker from renaming the field names.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public class LotteryDailyInfoResultBean {
    public int max_times;//最大抽奖次数
    public int max_look_video_times;//最大看视频次数
    public int done_times;//已抽奖次数
    public int done_look_video_times;//已看视频次数

    /**
     * Sets done_times to 0 and max_times to 5 through the setters. Both video counters keep the
     * int default 0.
     */
    public static LotteryDailyInfoResultBean debugFakeData() {
        LotteryDailyInfoResultBean dataBean = new LotteryDailyInfoResultBean();
        dataBean.setDone_times(0);
        dataBean.setMax_times(5);
        return dataBean;
    }

    public int getDone_look_video_times() {
        return done_look_video_times;
    }

    public int getDone_times() {
        return done_times;
    }

    public int getMax_look_video_times() {
        return max_look_video_times;
    }

    public int getMax_times() {
        return max_times;
    }

    public void setDone_look_video_times(int done_look_video_times) {
        this.done_look_video_times = done_look_video_times;
    }

    public void setDone_times(int done_times) {
        this.done_times = done_times;
    }

    public void setMax_look_video_times(int max_look_video_times) {
        this.max_look_video_times = max_look_video_times;
    }

    public void setMax_times(int max_times) {
        this.max_times = max_times;
    }
}
