// Stand-in for the draralio content SDK's request paths (a content service that can't be had): their names only.
package com.draralio.sdk.net;

public enum Path {
    VIDEO_FEED, VIDEO_DETAIL_FEED, FOLLOW_CP_VIDEO, VIDEO_UGC_FEED, VIDEO_UGC_ALBUM, VIDEO_SUB_FEED,
    VIDEO_DETAIL, VIDEO_CP_INFO, VIDEO_CHANNEL_LIST, VIDEO_HOT, VIDEO_CP_VIDEO, VIDEO_RELATE
}
