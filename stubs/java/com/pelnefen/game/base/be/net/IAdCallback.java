// Stand-in for the ad engine's ad request callback (an ad service, not rebuilt).
package com.pelnefen.game.base.be.net;

import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;

import java.util.List;

public interface IAdCallback {
    void onFail(int code, String msg);

    void onSuccess(List<MgcAdBean> ads);
}
