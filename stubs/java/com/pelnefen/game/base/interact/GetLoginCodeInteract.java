// Stand-in for the sign-in service's login-code call (a sign-in service, not rebuilt): it reaches no server and refuses.
package com.pelnefen.game.base.interact;

import android.content.Context;

import com.pelnefen.game.base.http.SdkApi;

public class GetLoginCodeInteract {

    public interface GetCodeListener {
        void onSuccess(String code);

        void onFail(String code, String msg);
    }

    public static void getCode(Context context, String appId, GetCodeListener listener) {
        listener.onFail("-1", SdkApi.REFUSED);
    }
}
