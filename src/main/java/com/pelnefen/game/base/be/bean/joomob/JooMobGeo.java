/*
 * Holds three location strings, ltd, lgd and addr, each with a plain getter and setter.
 */
package com.pelnefen.game.base.be.bean.joomob;

public class JooMobGeo {

    /**
     * ltd and lgd are Strings, so any numeric use needs parsing and a null check first.
     */
    public String ltd;
    public String lgd;
    public String addr;

    public String getLtd() {
        return ltd;
    }

    public String getLgd() {
        return lgd;
    }

    public String getAddr() {
        return addr;
    }

    public void setLtd(String ltd) {
        this.ltd = ltd;
    }

    public void setLgd(String lgd) {
        this.lgd = lgd;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

}
