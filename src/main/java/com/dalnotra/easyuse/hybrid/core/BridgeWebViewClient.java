/*
 * Logs WebView page events under TAG and forwards them to an optional WebViewListener. SSL errors
 * cancel the load. Link navigation is intercepted: http and https URLs reload in the same WebView,
 * and other schemes go to AppUtils.openUrl.
 */
package com.dalnotra.easyuse.hybrid.core;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnotra.easyuse.hybrid.WebViewListener;
import com.dalnotra.easyuse.util.AppUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.NetworkUtil;

public final class BridgeWebViewClient extends WebViewClient {

    public static final String TAG = "BuiWebViewClient";
    /**
     * While this is null, page events are only logged; setListener or the one-argument constructor
     * sets it.
     */
    public WebViewListener listener = null;

    public BridgeWebViewClient() {
    }

    public BridgeWebViewClient(WebViewListener listener) {
        this.listener = listener;
    }

    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        LogUtils.log(TAG, "#onPageFinished,url=" + url);
        if (listener != null) {
            listener.onPageFinished(view);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        LogUtils.log(TAG, "#onPageStarted,url=" + url);
        if (listener != null) {
            listener.onPageStarted(view);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        LogUtils.log(TAG, "#onReceivedError");

        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onReceivedError(view);
        }
    }

    /**
     * Refuses pages whose certificate fails validation.
     */
    @SuppressLint("NewApi")
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        LogUtils.log(TAG, "#onReceivedSslError");
        // Cancelling stops the load for that error, and the listener is not notified.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.log(TAG, "#shouldOverrideUrlLoading");
        super.shouldOverrideUrlLoading(view, url);

        // The no-network callback only informs the listener; the navigation below still runs
        // either way.
        if (!NetworkUtil.isNetworkAvailable(view.getContext())) {
            if (listener != null) {
                listener.onNoNetwork(view);
            }
        }
        // For example, an https URL loads in place, while a tel: or mailto: URL is passed to
        // AppUtils.openUrl.
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            if (view != null) {
                view.loadUrl(url);
            }
        } else {
            AppUtils.openUrl(view.getContext(), url);
        }
        // Returning true tells WebView the URL was handled here, so WebView does not load it
        // again.
        return true;
    }
}
