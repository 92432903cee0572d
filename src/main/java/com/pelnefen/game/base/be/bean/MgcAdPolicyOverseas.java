/*
 * Maps an overseas ad policy in which some fields are bound to different JSON keys through Gson's
 * SerializedName: name is read and written as "adname", ads as "adsettings", and Ads.type as
 * "posType". All other fields use their own names. Ads and SdkAds are inner classes, so each needs
 * an enclosing MgcAdPolicyOverseas instance.
 */
package com.pelnefen.game.base.be.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class MgcAdPolicyOverseas {

    public int id;
    /**
     * Gson maps this field to the JSON key "adname", so a key named "name" does not fill it.
     */
    @SerializedName("adname")
    public String name;
    public int open;
    public String pack;
    public String SDKKEY;
    public String SDKTOKEN;
    /**
     * Filled from the JSON key "adsettings"; the getter returns this list itself.
     */
    @SerializedName("adsettings")
    public List<Ads> ads;

    @Keep
    public class Ads {
        public int id;
        /**
         * Gson fills this from the JSON key "posType", so a key named "type" is not read into it.
         */
        @SerializedName("posType")
        public int type;
        public String name;
        public String posId;
        public String token;
        public String url;
    }

    public class SdkAds {
        public int type;
        public String name;
        public String posId;
    }

    public List<Ads> getAds() {
        return ads;
    }

    public int getId() {
        return id;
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

    public String getSDKTOKEN() {
        return SDKTOKEN;
    }

    public void setAds(List<Ads> ads) {
        this.ads = ads;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setSDKTOKEN(String SDKTOKEN) {
        this.SDKTOKEN = SDKTOKEN;
    }
}
