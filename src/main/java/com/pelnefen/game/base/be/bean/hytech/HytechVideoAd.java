/*
 * Holds one video ad: display text and media URLs, size and duration numbers, several link
 * strings, and lists of tracking URLs grouped by event. Time-based tracking sits in VideoImpBean
 * entries, each pairing an int time with its own URL list, while the other lists are flat. The
 * class only stores values, and its getters and setters do no checks. Any list may therefore be
 * null, empty or hold duplicates.
 */
package com.pelnefen.game.base.be.bean.hytech;

import java.util.List;

public class HytechVideoAd {

    public String video_logo;
    public String url;
    public String logo_url;
    public String title;
    public String desc;
    /**
     * duration is an unchecked int whose unit is not fixed here; it is 0 when unset.
     */
    public int duration;
    /**
     * Two size pairs are kept: width and height, and card_width and card_height. They are
     * independent, and none is checked against the others.
     */
    public int width;
    public int height;
    public int card_width;
    public int card_height;
    /**
     * The four link strings are separate and optional; nothing here picks one over another or
     * falls back when one is null.
     */
    public String dp_url;
    public String c_url;
    public String h5_url;
    public String card_url;
    /**
     * Typed as Object, so it can hold any shape of value; code reading it must check the runtime
     * type before casting.
     */
    public Object card_ext_urls;
    /**
     * Each VideoImpBean carries its own time value. The list keeps whatever order it was set with,
     * and nothing here sorts it by time.
     */
    public List<VideoImpBean> video_imp;
    /**
     * The remaining lists hold plain strings, one list per event. Each setter stores the caller's
     * list itself and each getter returns that same list, so changes made through either side are
     * seen by both.
     */
    public List<String> clk;
    public List<String> imp;
    public List<String> dp_clk;
    public List<String> installation_begin_monitor;
    public List<String> installation_end_monitor;
    public List<String> download_begin_monitor;
    public List<String> download_end_monitor;

    public String getVideo_logo() {
        return video_logo;
    }

    public String getUrl() {
        return url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCard_width() {
        return card_width;
    }

    public int getCard_height() {
        return card_height;
    }

    public String getDp_url() {
        return dp_url;
    }

    public String getC_url() {
        return c_url;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getCard_url() {
        return card_url;
    }

    public Object getCard_ext_urls() {
        return card_ext_urls;
    }

    public List<VideoImpBean> getVideo_imp() {
        return video_imp;
    }

    public List<String> getClk() {
        return clk;
    }

    public List<String> getImp() {
        return imp;
    }

    public List<String> getDp_clk() {
        return dp_clk;
    }

    public List<String> getInstallation_begin_monitor() {
        return installation_begin_monitor;
    }

    public List<String> getInstallation_end_monitor() {
        return installation_end_monitor;
    }

    public List<String> getDownload_begin_monitor() {
        return download_begin_monitor;
    }

    public List<String> getDownload_end_monitor() {
        return download_end_monitor;
    }

    public void setVideo_logo(String video_logo) {
        this.video_logo = video_logo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCard_width(int card_width) {
        this.card_width = card_width;
    }

    public void setCard_height(int card_height) {
        this.card_height = card_height;
    }

    public void setDp_url(String dp_url) {
        this.dp_url = dp_url;
    }

    public void setC_url(String c_url) {
        this.c_url = c_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setCard_url(String card_url) {
        this.card_url = card_url;
    }

    public void setCard_ext_urls(Object card_ext_urls) {
        this.card_ext_urls = card_ext_urls;
    }

    public void setVideo_imp(List<VideoImpBean> video_imp) {
        this.video_imp = video_imp;
    }

    public void setClk(List<String> clk) {
        this.clk = clk;
    }

    public void setImp(List<String> imp) {
        this.imp = imp;
    }

    public void setDp_clk(List<String> dp_clk) {
        this.dp_clk = dp_clk;
    }

    public void setInstallation_begin_monitor(List<String> installation_begin_monitor) {
        this.installation_begin_monitor = installation_begin_monitor;
    }

    public void setInstallation_end_monitor(List<String> installation_end_monitor) {
        this.installation_end_monitor = installation_end_monitor;
    }

    public void setDownload_begin_monitor(List<String> download_begin_monitor) {
        this.download_begin_monitor = download_begin_monitor;
    }

    public void setDownload_end_monitor(List<String> download_end_monitor) {
        this.download_end_monitor = download_end_monitor;
    }

    /**
     * Pairs one int time with a list of URLs; neither is checked, and time reads 0 when unset.
     */
    public static class VideoImpBean {

        public int time;
        public List<String> imp_url;

        public int getTime() {
            return time;
        }

        public List<String> getImp_url() {
            return imp_url;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setImp_url(List<String> imp_url) {
            this.imp_url = imp_url;
        }
    }
}
