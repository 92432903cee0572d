/*
 * Groups an explain text, a list of WithdrawItem options and a long loadtime, each a public field
 * with a getter and setter.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WithdrawListResultBean {
    public String explain;
    public List<WithdrawItem> points;
    public long loadtime;

    public String getExplain() {
        return explain;
    }

    public long getLoadtime() {
        return loadtime;
    }

    /**
     * Returns the stored list itself, which is null when the JSON had no points key.
     */
    public List<WithdrawItem> getPoints() {
        return points;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setLoadtime(long loadtime) {
        this.loadtime = loadtime;
    }

    public void setPoints(List<WithdrawItem> points) {
        this.points = points;
    }
}
