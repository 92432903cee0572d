/*
 * Static shortcuts that forward each call to the NettyClientManager singleton. setServerAddress
 * has to come before connect2, because the socket is opened to whatever host and port are stored
 * at that moment; release2 only drops listeners, so disconnect2 is what closes the connection.
 */
package com.dalnotra.easyuse.netty;

import com.dalnotra.easyuse.netty.core.NettyCallback;
import com.dalnotra.easyuse.netty.core.NettyClientManager;

public final class NettyFacade {
    public static void connect2() {
        NettyClientManager.getInstance().connect();
    }

    public static void disconnect2() {
        NettyClientManager.getInstance().disconnect();
    }

    public static void sendMessage(String msg) {
        NettyClientManager.getInstance().sendMessage(msg);
    }

    public static void release2() {
        NettyClientManager.getInstance().release();
    }

    public static void setServerAddress(String host, int port) {
        NettyClientManager.getInstance().setServerAddress(host, port);
    }

    public static void addListener(NettyCallback listener) {
        NettyClientManager.getInstance().addListener(listener);
    }

    public static void removeListener(NettyCallback listener) {
        NettyClientManager.getInstance().removeListener(listener);
    }
}
