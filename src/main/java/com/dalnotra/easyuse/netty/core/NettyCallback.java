/*
 * Receives connection events; errorType is 1 for connect failures and 0 for send failures.
 */
package com.dalnotra.easyuse.netty.core;

/**
 * model:Netty callback
 */
public interface NettyCallback {
    void onConnected();

    void onDisconnected();

    void onMessage(String msg);

    void onError(int errorType, String msg);
}
