// Stand-in for the sign-in service's user-info call (a sign-in service, not rebuilt): it reaches no server and refuses.
package com.pelnefen.game.base.interact;

import android.content.Context;

import com.pelnefen.game.base.http.SdkApi;

import org.json.JSONObject;

public class GetUserInfoInteract {

    public interface GetUserInfoListener {
        void onSuccess(JSONObject data);

        void onFail(String code, String msg);
    }

    public static void getUserInfo(Context context, String appId, String code, GetUserInfoListener listener) {
        listener.onFail("-1", SdkApi.REFUSED);
    }
}
