/*
 * Keeps one TCP client connection built with Netty and passes its events to a set of NettyCallback
 * listeners. connect, disconnect and sendMessage each run their work on getCachedExecutor from
 * BasePresenter, so they return at once. openChannel builds the bootstrap and pipeline, stores the
 * SocketChannel and notifies onConnected. Incoming text goes through StringDecoder to
 * ClientHandler, which forwards it to onMessage. The channel and group fields are shared by these
 * tasks, and setServerAddress must run before connect.
 */
package com.dalnotra.easyuse.netty.core;

import android.text.TextUtils;

import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.util.LogUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;

import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NettyClientManager extends BasePresenter implements NettyConnection {
    private final static String TAG2 = "NettyClientManager";

    private volatile static NettyClientManager instance = null;

    private SocketChannel channel = null;

    private NioEventLoopGroup group = null;

    private String host;

    private int port;

    /**
     * CopyOnWriteArraySet ignores duplicate listeners, and each dispatch loop walks a snapshot, so
     * a callback may add or remove listeners.
     */
    private volatile Set<NettyCallback> listeners = new CopyOnWriteArraySet<>();

    private NettyClientManager() {

    }

    public static NettyClientManager getInstance() {
        if (instance == null) {
            synchronized (NettyClientManager.class) {
                if (instance == null) {
                    instance = new NettyClientManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void addListener(NettyCallback listener) {
        listeners.add(listener);
    }

    /**
     * 服务器地址
     */
    public void setServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public void removeListener(NettyCallback listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void connect() {
        LogUtils.log(TAG2, "NettyManager#connect");

        getCachedExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // openChannel blocks this executor thread until the connect attempt finishes.
                    openChannel();
                } catch (final Exception ex) {
                    LogUtils.log(TAG2, "exception:" + ex.getMessage());

                    // Any exception reaches listeners as onError with type 1, including a failed
                    // connect and a null host or a port outside 0 to 65535, which
                    // InetSocketAddress rejects.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (NettyCallback otlistener : listeners) {
                                otlistener.onError(1, "can't connect server2" + ex.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void disconnect() {
        LogUtils.log(TAG2, "NettyManager#disconnect");

        getCachedExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Only an active channel is closed, but listeners get onDisconnected either
                // way.
                if (channel != null && channel.isActive()) {
                    channel.close();
                    channel = null;
                }
                if (group != null) {
                    group.shutdownGracefully();
                    group = null;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (NettyCallback otlistener : listeners) {
                            otlistener.onDisconnected();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void sendMessage(final String msg) {
        LogUtils.log(TAG2, "NettyManager#sendStr:--->" + msg);
        getCachedExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Nothing is sent, and nobody is told, when msg is empty, no channel has been
                // opened, or the channel is not writable because its outbound buffer is above
                // Netty's high water mark.
                if (!TextUtils.isEmpty(msg) && null != channel && channel.isWritable()) {
                    try {
                        // writeAndFlush queues the String for StringEncoder and returns a future
                        // that is not waited on.
                        channel.writeAndFlush(msg);
                    } catch (Exception ex) {
                        LogUtils.log(TAG2, ex.getMessage());

                        for (NettyCallback otlistener : listeners) {
                            // Unlike the other dispatches, this onError runs directly on the
                            // executor thread rather than through runOnUiThread.
                            otlistener.onError(0, "can't send msg to server1" + msg);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void release() {
        // Only the listener set is cleared; the channel and event loop group are left as they are,
        // so disconnect is a separate step.
        listeners.clear();
        LogUtils.log(TAG2, "NettyManager#release");
    }

    private void openChannel() throws Exception {
        Bootstrap bootstrap = new Bootstrap();
        bootstrap.channel(NioSocketChannel.class);
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        // Every connect shuts down the previous NioEventLoopGroup and creates a new one.
        if (group != null) {
            group.shutdownGracefully();
        }
        group = new NioEventLoopGroup();
        bootstrap.group(group);
        bootstrap.remoteAddress(new InetSocketAddress(host, port));
        bootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            public void initChannel(SocketChannel channel) {
                try {
                    // IdleStateHandler marks the channel reader-idle after 20 seconds without
                    // reads and writer-idle after 10 seconds without writes; 0 turns off the
                    // all-idle check.
                    channel.pipeline().addLast(new IdleStateHandler(20, 10, 0));
                    // Outbound Strings are encoded to bytes by StringEncoder, and inbound bytes
                    // pass through StringDecoder, so ClientHandler receives each read as a String.
                    channel.pipeline().addLast(new StringEncoder());
                    channel.pipeline().addLast(new StringDecoder());
                    channel.pipeline().addLast(new ClientHandler());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ChannelFuture channelFuture;
        try {
            // sync waits for the connect attempt and rethrows its failure, which lands in the
            // catch below.
            channelFuture = bootstrap.connect().sync();
        } catch (Exception ex) {
            // The group made for this attempt is shut down before the exception goes back to
            // connect.
            group.shutdownGracefully();
            throw ex;
        }

        if (channelFuture.isSuccess()) {
            // Stored so later sendMessage and disconnect tasks can use this channel.
            channel = (SocketChannel) channelFuture.channel();
            LogUtils.log(TAG2, "connect server success!");

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (NettyCallback otlistener : listeners) {
                        otlistener.onConnected();
                    }
                }
            });
        }
    }

    public class ClientHandler extends SimpleChannelInboundHandler<String> {
        @Override
        public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
            // A close from the server side is only logged here; listeners hear onDisconnected only
            // from disconnect.
            LogUtils.log(TAG2, "#channelUnregistered.");
        }

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            LogUtils.log(TAG2, "client is available!");
        }

        @Override
        protected void channelRead0(ChannelHandlerContext channelHandlerContext, final String s) {
            LogUtils.log(TAG2, "client received data:--->" + s);

            // Each decoded String is handed to every listener's onMessage through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (NettyCallback otlistener : listeners) {
                        otlistener.onMessage(s);
                    }
                }
            });
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext channelHandlerContext, Throwable throwable) throws Exception {
            // The exception is only logged; the channel is neither closed nor reported to
            // listeners.
            LogUtils.log(TAG2, "#exceptionCaught.->" + throwable.getMessage());
        }
    }
}
