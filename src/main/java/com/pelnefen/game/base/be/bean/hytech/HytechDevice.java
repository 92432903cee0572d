/*
 * Holds device details for a request as flat public fields: identifier strings, brand, model, OS
 * version, an OS type code, and a height and width. Each getter and setter only reads or writes
 * its own field, with no validation or formatting.
 */
package com.pelnefen.game.base.be.bean.hytech;

public class HytechDevice {

    /**
     * The six id_ strings are independent of one another and all optional here; any not set stays
     * null, and nothing checks their format.
     */
    public String id_imei;
    public String id_imsi;
    public String id_oaid;
    public String id_idandroid;
    public String id_idfa;
    public String id_mac;
    public String brand;
    public String model;
    public String os_version;
    /**
     * os_type is a bare int with no named constants here, and it reads 0 when unset.
     */
    public int os_type;
    /**
     * height and width are plain ints with no unit, bounds or ordering enforced; leaving both
     * unset gives 0 by 0.
     */
    public int height;
    public int width;

    public String getId_imei() {
        return id_imei;
    }

    public String getId_imsi() {
        return id_imsi;
    }

    public String getId_oaid() {
        return id_oaid;
    }

    public String getId_idandroid() {
        return id_idandroid;
    }

    public String getId_idfa() {
        return id_idfa;
    }

    public String getId_mac() {
        return id_mac;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getOs_version() {
        return os_version;
    }

    public int getOs_type() {
        return os_type;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setId_imei(String id_imei) {
        this.id_imei = id_imei;
    }

    public void setId_imsi(String id_imsi) {
        this.id_imsi = id_imsi;
    }

    public void setId_oaid(String id_oaid) {
        this.id_oaid = id_oaid;
    }

    public void setId_idandroid(String id_idandroid) {
        this.id_idandroid = id_idandroid;
    }

    public void setId_idfa(String id_idfa) {
        this.id_idfa = id_idfa;
    }

    public void setId_mac(String id_mac) {
        this.id_mac = id_mac;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setOs_type(int os_type) {
        this.os_type = os_type;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
