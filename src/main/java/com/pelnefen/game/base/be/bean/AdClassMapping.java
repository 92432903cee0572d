/*
 * Holds six plain strings, one per ad kind (banner, feed, interstitial, manager, splash, video),
 * with a matching getter and setter for each and no checks or defaults, so each field is null
 * until it is set.
 */
package com.pelnefen.game.base.be.bean;

import androidx.annotation.Keep;

@Keep
public class AdClassMapping {
    public String banner;
    public String feed;
    public String interstitial;
    public String manager;
    public String splash;
    public String video;

    public String getBanner() {
        return banner;
    }

    public String getFeed() {
        return feed;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getManager() {
        return manager;
    }

    public String getSplash() {
        return splash;
    }

    public String getVideo() {
        return video;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setSplash(String splash) {
        this.splash = splash;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
