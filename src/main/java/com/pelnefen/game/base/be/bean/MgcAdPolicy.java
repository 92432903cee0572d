/*
 * Holds a flat ad policy: app identity, SDK key, several sdkads-prefixed values and two lists, ads
 * and sdkads. Ads and SdkAds are inner (non-static) classes, so creating one directly needs an
 * enclosing MgcAdPolicy instance. Only some fields have accessors; adstrategy, sdkads, sdkadspack,
 * sdkadskey, sdkadsname and sdkadsid are reached only as public fields.
 */
package com.pelnefen.game.base.be.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MgcAdPolicy {

    public int id;
    public int adstrategy;
    public String name;
    public int open;
    public int jointype;
    public String app_name;
    public String pack;
    public String SDKKEY;
    public String sdkadspack;
    public String sdkadskey;
    public String sdkadsapp_name;
    public String sdkadsname;
    public int sdkadsid;
    public List<Ads> ads;
    public List<SdkAds> sdkads;

    @Keep
    public class Ads {
        public int id;
        public int type;
        public String name;
        public String posId;
        public String token;
        public String url;
    }

    /**
     * Element type of sdkads; like Ads, it is an inner class tied to an enclosing policy instance.
     */
    public class SdkAds {
        public int type;
        public String name;
        public String posId;
    }

    public List<Ads> getAds() {
        return ads;
    }

    public String getApp_name() {
        return app_name;
    }

    public int getId() {
        return id;
    }

    public int getJointype() {
        return jointype;
    }

    public String getName() {
        return name;
    }

    public int getOpen() {
        return open;
    }

    public String getPack() {
        return pack;
    }

    public String getSDKKEY() {
        return SDKKEY;
    }

    public String getSdkadsapp_name() {
        return sdkadsapp_name;
    }

    public void setAds(List<Ads> ads) {
        this.ads = ads;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJointype(int jointype) {
        this.jointype = jointype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setSDKKEY(String SDKKEY) {
        this.SDKKEY = SDKKEY;
    }

    public void setSdkadsapp_name(String sdkadsapp_name) {
        this.sdkadsapp_name = sdkadsapp_name;
    }
}
