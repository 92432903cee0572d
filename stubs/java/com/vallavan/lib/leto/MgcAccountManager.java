// Stand-in for the game platform's account sync (a sign-in service, not rebuilt): it refuses to sync a host's user to an account.
package com.vallavan.lib.leto;

import android.content.Context;

import com.pelnefen.game.base.listener.SyncUserInfoListener;

public class MgcAccountManager {

    public static final String REFUSED = "sign-in is not in this build";

    public static void syncAccount(Context context, String userId, String userName, boolean userSexIsMale, SyncUserInfoListener listener) {
        listener.onFail("-1", REFUSED);
    }
}
