/*
 * Receives WebView callbacks for page start and finish, load progress, load errors, and missing
 * network.
 */
package com.dalnotra.easyuse.hybrid;

import android.webkit.WebView;

public interface WebViewListener {
    void onNoNetwork(WebView webView);

    void onProgress(WebView webView, int progress);

    void onPageStarted(WebView webview);

    void onPageFinished(WebView webview);

    void onReceivedError(WebView webview);
}
