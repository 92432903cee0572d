// Stand-in for the game container's answer channel (the host program is not rebuilt): takes a command's result JSON.
package com.vallavan.lib.leto.interfaces;

public interface IApiCallback {
    void onResult(String result);
}
