// Stand-in for the game platform's ad statistics bean (a server that can't be had, not rebuilt): the fields an ad log carries as JSON.
package com.pelnefen.game.base.statistic;

public class AdInfo {

    public int ad_type;
    public String app_id;
    public int channel_id;
    public String mobile;
    public int origin;
    public int action_type;

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }
}
