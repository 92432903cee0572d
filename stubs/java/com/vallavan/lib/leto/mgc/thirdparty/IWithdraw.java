// Stand-in for the host's withdraw hook that LetoEvents holds (the coin service is not rebuilt): the withdraw badge hands it the request when the host set one.
package com.vallavan.lib.leto.mgc.thirdparty;

import android.content.Context;

public interface IWithdraw {

    void requestWithdraw(Context context, WithdrawRequest request);
}
