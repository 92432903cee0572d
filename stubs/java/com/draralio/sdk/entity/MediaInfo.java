// Stand-in for the draralio content SDK's video item (a content service that can't be had): its id and the page it was opened from.
package com.draralio.sdk.entity;

import java.io.Serializable;

public class MediaInfo implements Serializable {

    private String video_id;
    private String referpage;

    public String getVideo_id() {
        return video_id;
    }

    public void setReferpage(String referpage) {
        this.referpage = referpage;
    }
}
