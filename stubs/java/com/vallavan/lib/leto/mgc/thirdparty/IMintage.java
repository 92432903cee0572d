// Stand-in for a third-party coin hook the host hands to LetoEvents (the coin service is not rebuilt): the red-pack dialog asks it for the coins when the shared model says coins are the host's.
package com.vallavan.lib.leto.mgc.thirdparty;

import android.content.Context;

public interface IMintage {

    void requestMintage(Context context, MintageRequest request);
}
