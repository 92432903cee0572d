/*
 * Posted to the manager's handler once a download counts as finished, it reports code 0 with the
 * HTTP status and temp file name to the task's callback, then removes the task from its manager.
 */
package com.vallavan.lib.leto.api.i;

import com.vallavan.lib.leto.api.AbsModule;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteNotifier implements Runnable {

    public final DownloadCallback downloadCallback;
    public final int statusCode;

    public CompleteNotifier(DownloadCallback callback, int statusCode) {
        this.downloadCallback = callback;
        this.statusCode = statusCode;
    }

    @Override // java.lang.Runnable
    public void run() {
        JSONObject object = new JSONObject();
        try {
            object.put("statusCode", this.statusCode);
            // This is the name the task was written under, not the disk path that
            // appConfig.resolveRealPath produced from it.
            object.put("tempFilePath", this.downloadCallback.tempName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.downloadCallback.task.callback.onResult(AbsModule.packageResultData("downloadFile", 0, object));
        // The task is removed only after its result is delivered, so a queued task may start next.
        DownloadTaskManager.abortTaskOf(this.downloadCallback.manager, this.downloadCallback.task.taskId);
    }
}
