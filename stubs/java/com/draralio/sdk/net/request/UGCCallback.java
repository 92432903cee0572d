// Stand-in for the draralio content SDK's UGC list callback (a content service that can't be had): no UGC list comes, so the caller's subscriber is used as it is.
package com.draralio.sdk.net.request;

import com.draralio.sdk.entity.MediaList;
import com.draralio.sdk.net.NSubscriber;

public class UGCCallback {

    public static NSubscriber<MediaList> check(int loadType, NSubscriber<MediaList> subscriber) {
        return subscriber;
    }
}
