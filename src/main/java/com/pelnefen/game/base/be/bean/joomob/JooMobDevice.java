/*
 * Holds device values as flat public fields: mostly strings, plus two ints, plt and net. Each
 * getter and setter only reads or writes its own field, with no parsing or validation, so the
 * content is exactly what the caller stored.
 */
package com.pelnefen.game.base.be.bean.joomob;

public class JooMobDevice {

    /**
     * The string fields from ua to bssid are independent of one another; any left unset stays
     * null, and none is checked for format.
     */
    public String ua;
    public String ime;
    public String icc;
    public String mac;
    public String aid;
    public String idfa;
    public String idfv;
    public String brd;
    public String mdl;
    public String ssid;
    public String bssid;
    /**
     * plt is an int code with no constants here, and it reads 0 when unset.
     */
    public int plt;
    public String ov;
    /**
     * net, like plt, is a bare int that defaults to 0.
     */
    public int net;
    public String opt;
    /**
     * dpi is kept as a String rather than a number, so callers needing arithmetic must parse it
     * and handle a null or non-numeric value.
     */
    public String dpi;
    public String lg;
    /**
     * swidth and sheight are also Strings, unlike the int sizes in the other beans, so numeric use
     * needs parsing. Their accessors sit first in the class but work like the rest.
     */
    public String swidth;
    public String sheight;

    public String getSwidth() {
        return swidth;
    }

    public void setSwidth(String swidth) {
        this.swidth = swidth;
    }

    public String getSheight() {
        return sheight;
    }

    public void setSheight(String sheight) {
        this.sheight = sheight;
    }

    public String getUa() {
        return ua;
    }

    public String getIme() {
        return ime;
    }

    public String getIcc() {
        return icc;
    }

    public String getMac() {
        return mac;
    }

    public String getAid() {
        return aid;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getIdfv() {
        return idfv;
    }

    public String getBrd() {
        return brd;
    }

    public String getMdl() {
        return mdl;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public int getPlt() {
        return plt;
    }

    public String getOv() {
        return ov;
    }

    public int getNet() {
        return net;
    }

    public String getOpt() {
        return opt;
    }

    public String getDpi() {
        return dpi;
    }

    public String getLg() {
        return lg;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setIme(String ime) {
        this.ime = ime;
    }

    public void setIcc(String icc) {
        this.icc = icc;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setIdfv(String idfv) {
        this.idfv = idfv;
    }

    public void setBrd(String brd) {
        this.brd = brd;
    }

    public void setMdl(String mdl) {
        this.mdl = mdl;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setPlt(int plt) {
        this.plt = plt;
    }

    public void setOv(String ov) {
        this.ov = ov;
    }

    public void setNet(int net) {
        this.net = net;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public void setLg(String lg) {
        this.lg = lg;
    }
}
