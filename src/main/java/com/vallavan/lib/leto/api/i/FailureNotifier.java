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
        // Failure does not remove the task from the manager, so its running slot stays held.
        this.downloadCallback.task.callback.onResult(AbsModule.packageResultData("downloadFile", 1, this.result));
    }
}
