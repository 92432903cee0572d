// Stand-in for the request a host's withdraw hook gets (the coin service is not rebuilt): it holds the context that asks.
package com.vallavan.lib.leto.mgc.thirdparty;

import android.content.Context;

public class WithdrawRequest {

    public Context context;

    public WithdrawRequest(Context context) {
        this.context = context;
    }
}
