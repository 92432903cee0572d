// Stand-in for the draralio content SDK's feed configuration (a content service that can't be had): no sign-in here, so no follow button; no player here, so a video item opens nothing.
package com.draralio.sdk.ui.configs;

import android.content.Context;

import com.draralio.sdk.entity.MediaInfo;

public class FeedConfig {

    private static final FeedConfig INSTANCE = new FeedConfig();

    public static FeedConfig getInstance() {
        return INSTANCE;
    }

    public boolean getFollowShow() {
        return false;
    }

    public static void jump(Context context, MediaInfo info) {
    }
}
