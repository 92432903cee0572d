// Stand-in for the host's coin-message listener that LetoEvents dispatches to (the coin service is not rebuilt).
package com.vallavan.lib.leto.api.mgc;

public interface IMGCMessageListener {

    void onMGCMessageReceived(String key, Object param);
}
