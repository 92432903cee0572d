/*
 * Holds one outgoing ad request as a flat, mutable bean. It carries device details (identifiers,
 * brand, model, screen values, storage, memory, CPU and OS), app and channel details, an
 * installed-package list and the requested ad slot. Callers can fill it through the public fields
 * or through the setters. The two routes are interchangeable because each setter only assigns its
 * field and each getter returns exactly that field.
 */
package com.pelnefen.game.base.be.bean.lightningbox;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LightningAdRequest {

    public String imei;
    public String app_ver;
    public String brand;
    /**
     * Like every int field here, this defaults to 0 when never set. A 0 seen later therefore
     * cannot be told apart from a value that was never assigned.
     */
    public int connectiontype;
    public int h;
    public String mac;
    public String gender;
    public String media_name;
    public int w;
    public String os;
    /**
     * Stored as an int, so any fractional density has to be rounded or scaled by the caller before
     * it is set.
     */
    public int density;
    public int orientation;
    /**
     * The capacity, CPU-core and RAM figures are held as strings, not numbers. The caller chooses
     * their units and formatting, and nothing in this class parses or checks them.
     */
    public String remain_capacity;
    public String total_capacity;
    public String cpu_core_num;
    public String chanel_id;
    public int devicetype;
    public String model;
    public String total_ram;
    public String osv;
    public String androidid;
    public List<String> pkg_list;
    public String app_key;
    public String api_ver; // 接口版本号
    public int slot_type;//广告类型
    /**
     * Both slot fields are ints that default to 0. A request built without setting them still
     * carries slot type 0 and slot id 0 rather than an empty value.
     */
    public int slot_id;//广告位id

    public String make;//设备厂商
    public int carrier;

    /**
     * Getters return their field directly, and setters assign with no validation, trimming or null
     * check. An empty or null imei, for example, is passed through unchanged.
     */
    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getApp_ver() {
        return app_ver;
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getConnectiontype() {
        return connectiontype;
    }

    public void setConnectiontype(int connectiontype) {
        this.connectiontype = connectiontype;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public int getDensity() {
        return density;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getRemain_capacity() {
        return remain_capacity;
    }

    public void setRemain_capacity(String remain_capacity) {
        this.remain_capacity = remain_capacity;
    }

    public String getTotal_capacity() {
        return total_capacity;
    }

    public void setTotal_capacity(String total_capacity) {
        this.total_capacity = total_capacity;
    }

    public String getCpu_core_num() {
        return cpu_core_num;
    }

    public void setCpu_core_num(String cpu_core_num) {
        this.cpu_core_num = cpu_core_num;
    }

    public String getChanel_id() {
        return chanel_id;
    }

    public void setChanel_id(String chanel_id) {
        this.chanel_id = chanel_id;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(int devicetype) {
        this.devicetype = devicetype;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTotal_ram() {
        return total_ram;
    }

    public void setTotal_ram(String total_ram) {
        this.total_ram = total_ram;
    }

    public String getOsv() {
        return osv;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public String getAndroidid() {
        return androidid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public List<String> getPkg_list() {
        return pkg_list;
    }

    /**
     * Keeps the caller's list object rather than a copy. Adding to or clearing that list after
     * this call changes what the request carries, and a null argument leaves pkg_list null.
     */
    public void setPkg_list(List<String> pkg_list) {
        this.pkg_list = pkg_list;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getApi_ver() {
        return api_ver;
    }

    public void setApi_ver(String api_ver) {
        this.api_ver = api_ver;
    }

    public int getSlot_type() {
        return slot_type;
    }

    public void setSlot_type(int slot_type) {
        this.slot_type = slot_type;
    }

    public int getSlot_id() {
        return slot_id;
    }

    public void setSlot_id(int slot_id) {
        this.slot_id = slot_id;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public int getCarrier() {
        return carrier;
    }

    public void setCarrier(int carrier) {
        this.carrier = carrier;
    }
}
