/*
 * Extends BaseTaskRequestBean with two string fields, progress and task_id, each with a getter and
 * setter. progress is held as text, not as a number.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public class UpdateProgressReportRequestBean extends BaseTaskRequestBean {
    public String progress;
    public String task_id;

    public String getProgress() {
        return progress;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
