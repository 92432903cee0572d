/*
 * Posted to the manager's handler when a response arrives, it forwards the collected response
 * headers to the container as an onDownloadHeadersReceived event, unless the manager's context is
 * gone or its Activity is destroyed.
 */
package com.vallavan.lib.leto.api.i;

import android.app.Activity;

import org.json.JSONObject;

// 服务端返回 response 的 header

public class HeadersReceivedNotifier implements Runnable {

    public final DownloadCallback downloadCallback;
    public final JSONObject headers;

    public HeadersReceivedNotifier(DownloadCallback callback, JSONObject headers) {
        this.downloadCallback = callback;
        this.headers = headers;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The context is cast to Activity; a null or destroyed one drops the event quietly.
        if (DownloadTaskManager.contextOf(this.downloadCallback.manager) == null || ((Activity) DownloadTaskManager.contextOf(this.downloadCallback.manager)).isDestroyed()) {
            return;
        }
        // The payload is the object built in onResponse, normally {"header": {...}}.
        DownloadTaskManager.containerOf(this.downloadCallback.manager).notifyServiceSubscribeHandler("onDownloadHeadersReceived", this.headers.toString(), 0);
    }
}
