/*
 * Posted to the manager's handler once per body chunk read, it forwards that chunk's progress
 * snapshot to the container as an onDownloadProgressUpdate event, unless the manager's context is
 * null or its Activity is destroyed.
 */
package com.vallavan.lib.leto.api.i;

import android.app.Activity;

import org.json.JSONObject;

// 下载进度更新

public class ProgressNotifier implements Runnable {

    public final DownloadCallback downloadCallback;
    public final JSONObject progress;

    public ProgressNotifier(DownloadCallback callback, JSONObject progress) {
        this.downloadCallback = callback;
        this.progress = progress;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The same guard as the header event applies, so progress stops being delivered once the
        // Activity is destroyed.
        if (DownloadTaskManager.contextOf(this.downloadCallback.manager) == null || ((Activity) DownloadTaskManager.contextOf(this.downloadCallback.manager)).isDestroyed()) {
            return;
        }
        // The payload carries progress, totalBytesWritten, totalBytesExpectedToWrite and taskId
        // for the chunk just written.
        DownloadTaskManager.containerOf(this.downloadCallback.manager).notifyServiceSubscribeHandler("onDownloadProgressUpdate", this.progress.toString(), 0);
    }
}
