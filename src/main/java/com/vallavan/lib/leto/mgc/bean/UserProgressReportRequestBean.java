/*
 * Extends BaseTaskRequestBean with two string fields, gameinfo and progress, each with a getter
 * and setter. Both are held as text, with no parsing done here.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public class UserProgressReportRequestBean extends BaseTaskRequestBean {
    public String gameinfo;
    public String progress;

    public String getGameinfo() {
        return gameinfo;
    }

    public String getProgress() {
        return progress;
    }

    public void setGameinfo(String gameinfo) {
        this.gameinfo = gameinfo;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
