// Stand-in for the draralio content SDK's content provider (a content service that can't be had): who it is, its counts and whether the user follows it.
package com.draralio.sdk.entity;

import java.io.Serializable;

public class Provider implements Serializable {

    private final String id;
    private final String name;
    private final String avatar;
    private String aword;
    private long fans;
    private long videos;
    private boolean followd;

    public Provider(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAword() {
        return aword;
    }

    public long getFans() {
        return fans;
    }

    public long getVideos() {
        return videos;
    }

    public boolean isFollowd() {
        return followd;
    }

    public void setFollowd(boolean followd) {
        this.followd = followd;
    }
}
