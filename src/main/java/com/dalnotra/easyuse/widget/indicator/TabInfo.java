/*
 * Holds one tab's title, ids, tag and flags, and can be sent through a Parcel.
 * ScTitleWithIndicator reads its title for the tab text and its tag for the tab's tag.
 */
package com.dalnotra.easyuse.widget.indicator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 标签数据
 */
public class TabInfo implements Parcelable {
    public boolean selected = false;
    public boolean enabled = false;
    public int primaryId = -1;
    public int secondaryId = -1;
    public String title = null;
    public int tag;

    public TabInfo(String title) {
        this.title = title;
    }

    public TabInfo(String title, int primaryId, int secondaryId) {
        this.title = title;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public String getTitle() {
        return title;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor, which reads tag, title, primaryId and
        // enabled back in this same sequence. Only these four fields travel, so a rebuilt copy has
        // selected false and secondaryId -1.
        dest.writeInt(tag);
        dest.writeString(title);
        dest.writeInt(primaryId);
        // Stored as 1 or 0 and read back as true only for 1.
        dest.writeInt(enabled ? 1 : 0);
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Creator<TabInfo> CREATOR = new Creator<TabInfo>() {
        @Override
        public TabInfo createFromParcel(Parcel in) {
            return new TabInfo(in);
        }

        @Override
        public TabInfo[] newArray(int size) {
            return new TabInfo[size];
        }
    };

    public TabInfo(Parcel in) {

        tag = in.readInt();
        title = in.readString();
        primaryId = in.readInt();
        enabled = in.readInt() == 1;

    }
}
