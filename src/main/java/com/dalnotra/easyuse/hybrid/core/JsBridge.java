/*
 * Receives script messages on the WebView's interface thread, parses them, and posts them to the
 * main thread. There each handler, in the order added, is asked in turn. The first one that
 * returns true ends the search; a message no handler takes is dropped.
 */
package com.dalnotra.easyuse.hybrid.core;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalnotra.easyuse.hybrid.BridgeHandler;
import com.dalnotra.easyuse.hybrid.model.BridgeMessage;
import com.dalnotra.easyuse.json.JsonHelper;
import com.dalnotra.easyuse.util.TaskUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The object page script calls (window.JsBridge.postMessage(json)): each message goes, on the
 * main thread, to the first handler that takes it.
 */
public class JsBridge {

    public static final String NAME = "JsBridge";
    public final WebView webView;
    /**
     * Handlers are tried in the order addHandler added them.
     */
    public final List<BridgeHandler> handlers = new ArrayList<>();

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    public JsBridge addHandler(BridgeHandler handler) {
        handlers.add(handler);
        return this;
    }

    /**
     * WebView calls this on its own background thread, not the main thread, so handling is posted
     * to the main thread, where WebView may be touched.
     */
    @JavascriptInterface
    public void postMessage(String json) {
        // A null parse result drops the message without reaching any handler.
        final BridgeMessage message = JsonHelper.parseObject(json, BridgeMessage.class);
        if (message == null) {
            return;
        }
        TaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BridgeHandler handler : handlers) {
                    // true means handled and stops the loop; false passes the message to the next
                    // handler.
                    if (handler.handle(webView, message)) {
                        return;
                    }
                }
            }
        });
    }
}
