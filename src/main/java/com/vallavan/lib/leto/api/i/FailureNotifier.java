/*
 * Posted to the manager's handler after a transport failure, it reports code 1 with the exception
 * message object to the task's callback, then removes the task from its manager.
 */
package com.vallavan.lib.leto.api.i;

import com.vallavan.lib.leto.api.AbsModule;

import org.json.JSONObject;

// 下载失败

public class FailureNotifier implements Runnable {

    public final DownloadCallback downloadCallback;
    public final JSONObject result;

    public FailureNotifier(DownloadCallback callback, JSONObject result) {
        this.downloadCallback = callback;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.downloadCallback.task.callback.onResult(AbsModule.packageResultData("downloadFile", 1, this.result));
        // Removing the task frees its slot so that a queued download can start, and it posts
        // onDownloadTaskDone.
        DownloadTaskManager.abortTaskOf(this.downloadCallback.manager, this.downloadCallback.task.taskId);
    }
}
