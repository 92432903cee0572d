// Stand-in for the game container's page (the host program is not rebuilt): what a banner slot asks of the page that holds it.
package com.vallavan.lib.leto.api.be;

import android.content.Context;

import org.json.JSONObject;

public interface LetoContainerPage {
    Context getContext();

    void setRequestingCode(int code);

    void notifyServiceSubscribeHandlerInUi(String event, JSONObject data);

    void runOnUiThread(Runnable runnable);
}
