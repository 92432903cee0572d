/*
 * Operations NettyClientManager offers: connection lifecycle, sending text, and adding or removing
 * NettyCallback listeners.
 */
package com.dalnotra.easyuse.netty.core;

public interface NettyConnection {

    void connect();

    void disconnect();

    void sendMessage(String msg);

    void release();

    void addListener(NettyCallback listener);

    void removeListener(NettyCallback listener);
}
