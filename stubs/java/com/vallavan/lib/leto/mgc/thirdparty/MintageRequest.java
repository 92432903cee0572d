// Stand-in for the request a host's coin-mintage hook gets (the coin service is not rebuilt): the game and the coins asked for; the hook answers through notifyMintageResult.
package com.vallavan.lib.leto.mgc.thirdparty;

import android.content.Context;

public abstract class MintageRequest {

    public Context context;
    public String appId;
    public int coin;

    public MintageRequest(Context context, String appId, int coin) {
        this.context = context;
        this.appId = appId;
        this.coin = coin;
    }

    public abstract void notifyMintageResult(MintageResult result);
}
