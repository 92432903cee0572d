/*
 * Pairs a task_id with a status code and a current_progress string, and defines four status codes
 * numbered 1 to 4.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public class GameTaskState {
    /**
     * The codes start at 1, so a fresh instance's status of 0 matches none of them. This scheme
     * also differs from GameTaskResultBean.status, which uses 0, 1 and 2.
     */
    public static final int STATE_INCOMPLETE = 1;//任务未完成
    public static final int STATE_COMPLETED = 2;//任务已完成
    public static final int STATE_CLAIMED = 3;//任务已领取
    public static final int STATE_CLAIM_FAILED = 4;//领取任务失败

    public String current_progress;
    public int status;
    public int task_id;

    public String getCurrent_progress() {
        return current_progress;
    }

    public void setCurrent_progress(String current_progress) {
        this.current_progress = current_progress;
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
}
