// Stand-in for the draralio content SDK's argument check (not in the sources): a request on a user's behalf needs the user's id and token.
package com.draralio.sdk.common.util;

import android.text.TextUtils;

public class FFCheck {

    public static boolean check(long uid, String token) {
        return uid > 0 && !TextUtils.isEmpty(token);
    }
}
