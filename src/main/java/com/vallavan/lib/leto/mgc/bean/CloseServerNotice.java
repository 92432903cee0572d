/*
 * Carries the text and styling of a notice: title, content, background picture and colour,
 * publish_date, logo, name and an is_win int. Every field is public with a plain getter and
 * setter. The strings stay null and is_win stays 0 until assigned.
 */
package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

@Keep
public class CloseServerNotice {
    public String bg_pic;
    public String content;
    public String title;

    /**
     * The colour is kept as a String, so any parsing into a colour value is left to whoever reads
     * it.
     */
    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String bg_color;

    public String getBg_pic() {
        return bg_pic;
    }

    public void setBg_pic(String bg_pic) {
        this.bg_pic = bg_pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * publish_date is a String, so this class does no date parsing or ordering.
     */
    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * is_win is a plain int that defaults to 0, and no boolean helper exists for it here.
     */
    public int getIs_win() {
        return is_win;
    }

    public void setIs_win(int is_win) {
        this.is_win = is_win;
    }

    public String publish_date;
    public String logo;
    public String name;
    public int is_win;
}
