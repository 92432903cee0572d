/*
 * Processes a BridgeMessage arriving from the given WebView and returns a boolean result.
 */
package com.dalnotra.easyuse.hybrid;

import android.webkit.WebView;

import com.dalnotra.easyuse.hybrid.model.BridgeMessage;

public interface BridgeHandler {
    boolean handle(WebView webView, BridgeMessage bridgeMessage);
}
