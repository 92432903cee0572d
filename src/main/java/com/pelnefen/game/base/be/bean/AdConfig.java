/*
 * Carries one ad configuration as public fields with getters and setters and can be passed between
 * Android components as a Parcelable. The no-argument constructor fills in defaults. The Parcel
 * constructor rebuilds an instance by reading values in the same order that writeToParcel writes
 * them, and CREATOR connects that constructor to the Android parceling machinery. VideoPreloader
 * reads the type field to choose how a video ad is created.
 */
package com.pelnefen.game.base.be.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class AdConfig implements Parcelable {
    public int adType;
    public String app_id;
    public String app_name;
    public String app_token;
    public String bannerToken;
    public int banner_height;
    public String banner_pos_id;
    public int banner_width;
    public String feed_pos_id;
    public int hb_max_coins;
    public int hb_min_coins;
    public double hb_rate;
    public int id;
    public String interstitial_pos_id;
    public int is_open_hb;
    /**
     * The five _mgc fields are plain ints; nothing here interprets them. Left and top default to
     * -1, and width, height and interval default to 0.
     */
    public int _mgcAdInterval;
    public int _mgcLeft;
    public int _mgcTop;
    public int _mgcWidth;
    public int _mgcHeight;
    public String pack;
    public String platform;
    /**
     * Read only through isSelfRender here, where the value 1 alone counts as true.
     */
    public int self_render;
    public int skipVideoNum;
    public String splash_pos_id;
    public int task_success_coins;
    /**
     * VideoPreloader.startLoading treats 1 and 2 as loader choices; any other value makes it fail
     * without loading.
     */
    public int type;
    public String url;
    public String videoToken;
    public String video_horizontal_pos_id;
    public String video_pos_id;

    /**
     * app_id, pack and all six position ids start as empty strings, so their getters return
     * non-null on a fresh instance, while app_name, app_token, platform, url and both tokens stay
     * null. The banner defaults to 640 by 100.
     */
    public AdConfig() {
        this.app_id = "";
        this.pack = "";
        this.banner_width = 640;
        this.banner_height = 100;
        this._mgcAdInterval = 0;
        this._mgcLeft = -1;
        this._mgcTop = -1;
        this._mgcWidth = 0;
        this._mgcHeight = 0;
        this.splash_pos_id = "";
        this.banner_pos_id = "";
        this.video_pos_id = "";
        this.feed_pos_id = "";
        this.video_horizontal_pos_id = "";
        this.interstitial_pos_id = "";
    }

    public int getAdType() {
        return this.adType;
    }

    /**
     * The accessor names for app_name and the _mgc fields differ from the field names (getAppName,
     * getMgcLeft and so on), so callers that look members up by name must use these forms.
     */
    public String getAppName() {
        return this.app_name;
    }

    public String getApp_id() {
        return this.app_id;
    }

    public String getApp_token() {
        return this.app_token;
    }

    public String getBannerToken() {
        return this.bannerToken;
    }

    public int getBanner_height() {
        return this.banner_height;
    }

    public String getBanner_pos_id() {
        return this.banner_pos_id;
    }

    public int getBanner_width() {
        return this.banner_width;
    }

    public String getFeed_pos_id() {
        return this.feed_pos_id;
    }

    public int getHb_max_coins() {
        return this.hb_max_coins;
    }

    public int getHb_min_coins() {
        return this.hb_min_coins;
    }

    public double getHb_rate() {
        return this.hb_rate;
    }

    public String getInterstitial_pos_id() {
        return this.interstitial_pos_id;
    }

    public int getIs_open_hb() {
        return this.is_open_hb;
    }

    public int getMgcAdInterval() {
        return this._mgcAdInterval;
    }

    public int getMgcHeight() {
        return this._mgcHeight;
    }

    public int getMgcLeft() {
        return this._mgcLeft;
    }

    public int getMgcTop() {
        return this._mgcTop;
    }

    public int getMgcWidth() {
        return this._mgcWidth;
    }

    public String getPack() {
        return this.pack;
    }

    public String getPlatform() {
        return this.platform;
    }

    public int getSelf_render() {
        return this.self_render;
    }

    public int getSkipVideoNum() {
        return this.skipVideoNum;
    }

    public String getSplash_pos_id() {
        return this.splash_pos_id;
    }

    public int getTask_success_coins() {
        return this.task_success_coins;
    }

    public int getType() {
        return this.type;
    }

    public String getVideo_horizontal_pos_id() {
        return this.video_horizontal_pos_id;
    }

    public String getVideo_pos_id() {
        return this.video_pos_id;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A field added to one method
     * must go at the same place in the other, or every later value is read into the wrong field.
     * For example, hb_rate uses readDouble between is_open_hb and adType, matching writeDouble.
     */
    public AdConfig(Parcel parcel) {
        this.id = parcel.readInt();
        this.type = parcel.readInt();
        this.platform = parcel.readString();
        this.url = parcel.readString();
        this.app_id = parcel.readString();
        this.app_token = parcel.readString();
        this.splash_pos_id = parcel.readString();
        this.banner_pos_id = parcel.readString();
        this.video_pos_id = parcel.readString();
        this.video_horizontal_pos_id = parcel.readString();
        this.interstitial_pos_id = parcel.readString();
        this.feed_pos_id = parcel.readString();
        this.bannerToken = parcel.readString();
        this.videoToken = parcel.readString();
        this.app_name = parcel.readString();
        this.skipVideoNum = parcel.readInt();
        this.task_success_coins = parcel.readInt();
        this.hb_max_coins = parcel.readInt();
        this.hb_min_coins = parcel.readInt();
        this.is_open_hb = parcel.readInt();
        this.hb_rate = parcel.readDouble();
        this.adType = parcel.readInt();
        this.self_render = parcel.readInt();
        this.banner_width = parcel.readInt();
        this.banner_height = parcel.readInt();
        this._mgcAdInterval = parcel.readInt();
        this._mgcLeft = parcel.readInt();
        this._mgcTop = parcel.readInt();
        this._mgcWidth = parcel.readInt();
        this._mgcHeight = parcel.readInt();
    }

    public void setAdType(int i) {
        this.adType = i;
    }

    public void setAppName(String str) {
        this.app_name = str;
    }

    public void setApp_id(String str) {
        this.app_id = str;
    }

    public void setApp_token(String str) {
        this.app_token = str;
    }

    public void setBannerToken(String str) {
        this.bannerToken = str;
    }

    public void setBanner_height(int i) {
        this.banner_height = i;
    }

    public void setBanner_pos_id(String str) {
        this.banner_pos_id = str;
    }

    public void setBanner_width(int i) {
        this.banner_width = i;
    }

    public void setFeed_pos_id(String str) {
        this.feed_pos_id = str;
    }

    public void setHb_max_coins(int i) {
        this.hb_max_coins = i;
    }

    public void setHb_min_coins(int i) {
        this.hb_min_coins = i;
    }

    public void setHb_rate(double d) {
        this.hb_rate = d;
    }

    public void setInterstitial_pos_id(String str) {
        this.interstitial_pos_id = str;
    }

    public void setIs_open_hb(int i) {
        this.is_open_hb = i;
    }

    public void setMgcAdInterval(int i) {
        this._mgcAdInterval = i;
    }

    public void setMgcHeight(int i) {
        this._mgcHeight = i;
    }

    public void setMgcLeft(int i) {
        this._mgcLeft = i;
    }

    public void setMgcTop(int i) {
        this._mgcTop = i;
    }

    public void setMgcWidth(int i) {
        this._mgcWidth = i;
    }

    public void setPack(String str) {
        this.pack = str;
    }

    public void setPlatform(String str) {
        this.platform = str;
    }

    public void setSelf_render(int i) {
        this.self_render = i;
    }

    public void setSkipVideoNum(int i) {
        this.skipVideoNum = i;
    }

    public void setSplash_pos_id(String str) {
        this.splash_pos_id = str;
    }

    public void setTask_success_coins(int i) {
        this.task_success_coins = i;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void setVideo_horizontal_pos_id(String str) {
        this.video_horizontal_pos_id = str;
    }

    public void setVideo_pos_id(String str) {
        this.video_pos_id = str;
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id and type, then thirteen strings, then five ints, then hb_rate as a double, then
     * nine ints ending with the five _mgc values. The flags argument does not affect the output.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.type);
        parcel.writeString(this.platform);
        parcel.writeString(this.url);
        parcel.writeString(this.app_id);
        parcel.writeString(this.app_token);
        parcel.writeString(this.splash_pos_id);
        parcel.writeString(this.banner_pos_id);
        parcel.writeString(this.video_pos_id);
        parcel.writeString(this.video_horizontal_pos_id);
        parcel.writeString(this.interstitial_pos_id);
        parcel.writeString(this.feed_pos_id);
        parcel.writeString(this.bannerToken);
        parcel.writeString(this.videoToken);
        parcel.writeString(this.app_name);
        parcel.writeInt(this.skipVideoNum);
        parcel.writeInt(this.task_success_coins);
        parcel.writeInt(this.hb_max_coins);
        parcel.writeInt(this.hb_min_coins);
        parcel.writeInt(this.is_open_hb);
        parcel.writeDouble(this.hb_rate);
        parcel.writeInt(this.adType);
        parcel.writeInt(this.self_render);
        parcel.writeInt(this.banner_width);
        parcel.writeInt(this.banner_height);
        parcel.writeInt(this._mgcAdInterval);
        parcel.writeInt(this._mgcLeft);
        parcel.writeInt(this._mgcTop);
        parcel.writeInt(this._mgcWidth);
        parcel.writeInt(this._mgcHeight);
    }

    /**
     * Android uses this field to rebuild instances from a Parcel, and createFromParcel hands the
     * work to the Parcel constructor.
     */
    public static final Creator<AdConfig> CREATOR = new Creator<AdConfig>() {
        @Override
        public AdConfig createFromParcel(Parcel in) {
            return new AdConfig(in);
        }

        @Override
        public AdConfig[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new AdConfig[size];
        }
    };

    /**
     * Any value other than 1, including the default 0, gives false.
     */
    public boolean isSelfRender() {
        return self_render == 1;
    }
}
