/*
 * Posted to the manager's handler when a download ends short of its expected bytes, it reports
 * failure code 1 with the given error object to the task's callback, then removes the task from
 * its manager.
 */
package com.vallavan.lib.leto.api.i;

import com.vallavan.lib.leto.api.AbsModule;

import org.json.JSONObject;

public class CancelNotifier implements Runnable {

    public final DownloadCallback downloadCallback;
    public final JSONObject result;

    public CancelNotifier(DownloadCallback callback, JSONObject result) {
        this.downloadCallback = callback;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.downloadCallback.task.callback.onResult(AbsModule.packageResultData("downloadFile", 1, this.result));
        // Removal comes after the callback; it frees the task's slot, starts the next queued
        // download and posts onDownloadTaskDone.
        DownloadTaskManager.abortTaskOf(this.downloadCallback.manager, this.downloadCallback.task.taskId);
    }
}
