/*
 * Describes one task as a flat record: the reward amount, begin and end times as longs, progress
 * strings, title and description, and int codes for op, type and taskState. It only holds data,
 * and no method checks the times or the progress against each other.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public class GameTask {

    /**
     * Int codes 1 and 2; nothing in this class compares the type field or any other field with
     * them.
     */
    public static final int TYPE_RED_ENVELOP = 1;//领取红包
    public static final int TYPE_LEVEL = 2;//关卡
    public int amount;
    /**
     * begin_time and end_time are longs whose unit is not fixed here, so compare them only with
     * values in the same unit.
     */
    public long begin_time;//任务开始时间
    /**
     * cur_progress and progress are Strings, so comparing current against target numerically needs
     * parsing by the reader; both start null.
     */
    public String cur_progress;
    public String desc;
    public long end_time;//任务结束时间
    public int op;
    public String progress;
    public String progress_type;//任务触发类型
    /**
     * taskState is a plain int starting at 0, and nothing here limits it to a fixed set of values.
     */
    public int taskState;
    public int task_id;
    public String title;
    public int type;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public String getCur_progress() {
        return cur_progress;
    }

    public void setCur_progress(String cur_progress) {
        this.cur_progress = cur_progress;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getOp() {
        return op;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getProgress_type() {
        return progress_type;
    }

    public void setProgress_type(String progress_type) {
        this.progress_type = progress_type;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
