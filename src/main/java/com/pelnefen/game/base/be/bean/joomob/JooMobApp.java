/*
 * Holds an app's pkg and ver strings, a long vc and an an string, each behind a plain getter and
 * setter.
 */
package com.pelnefen.game.base.be.bean.joomob;

public class JooMobApp {

    public String pkg;
    public String ver;
    /**
     * vc is a long, unlike the string fields beside it, and reads 0 when unset.
     */
    public long vc;
    public String an;

    public String getPkg() {
        return pkg;
    }

    public String getVer() {
        return ver;
    }

    public long getVc() {
        return vc;
    }

    public String getAn() {
        return an;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVc(long vc) {
        this.vc = vc;
    }

    public void setAn(String an) {
        this.an = an;
    }

}
