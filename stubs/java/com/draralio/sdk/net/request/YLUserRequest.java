// Stand-in for the draralio content SDK's user requests (a content service that can't be had): like every request, they report that no content came.
package com.draralio.sdk.net.request;

import com.draralio.sdk.common.net.Request;
import com.draralio.sdk.entity.BaseEntity;
import com.draralio.sdk.entity.CpIsFollowEntity;
import com.draralio.sdk.net.NSubscriber;

import java.util.Map;

public class YLUserRequest extends Request {

    private static final YLUserRequest INSTANCE = new YLUserRequest();

    public static YLUserRequest instance() {
        return INSTANCE;
    }

    public void checkFollow(Map<String, String> params, NSubscriber<CpIsFollowEntity> subscriber) {
        request("user/checkFollow", params, subscriber);
    }

    public void followCp(Map<String, String> params, NSubscriber<BaseEntity> subscriber) {
        request("user/followCp", params, subscriber);
    }
}
