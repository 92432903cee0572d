/*
 * Exposes DownloadTask_create and DownloadTask_abort to script code by parsing their JSON params
 * into DownloadTask objects and handing them to one DownloadTaskManager. The manager is wired to
 * this module's context, shared HANDLER and app config at construction. Create does not answer the
 * callback itself; the result arrives later through the notifiers. Abort always answers success at
 * once. After onDestroy the manager is null and both calls do nothing to tasks.
 */
package com.vallavan.lib.leto.api.i;

import android.content.Context;

import com.vallavan.lib.leto.api.AbsModule;
import com.vallavan.lib.leto.api.LetoApi;
import com.vallavan.lib.leto.interfaces.IApiCallback;
import com.dalnotra.easyuse.util.LogUtils;

import org.json.JSONObject;

@LetoApi(names = {"DownloadTask_create", "DownloadTask_abort"})
public class DownloadTaskModule extends AbsModule {

    // This is the only manager for this module, so every task id is looked up in this one queue.
    public DownloadTaskManager downloadManager = new DownloadTaskManager();

    public DownloadTaskModule(Context mContext) {
        super(mContext);
        downloadManager.setContext(mContext);
        downloadManager.setHandler(HANDLER);
        downloadManager.setAppConfig(_appConfig);
    }

    @Override
    public void onDestroy() {
        HANDLER.removeCallbacksAndMessages(this);
        // Any create or abort call arriving after destroy is ignored, since the manager is gone.
        downloadManager = null;
    }

    public void abort(final String apiName, String params, final IApiCallback callback) {
        // If params fail to parse, the id stays 0 and the abort targets task 0.
        int taskId = 0;

        try {
            JSONObject jsonParams = new JSONObject(params);
            taskId = jsonParams.optInt("taskId");
        } catch (Exception e) {
            LogUtils.info("JsApi", "DownloadTask_abort parse params exception: " + e.getMessage());
        }

        if (downloadManager != null) {
            downloadManager.abortTask(taskId);
        }

        // Success is reported even when no task had that id.
        callback.onResult(packageResultData(apiName, 0, null));
    }

    public void create(final String apiName, String params, final IApiCallback callback) {
        // If parsing fails, the URL stays empty, which startDownload rejects with code 1.
        String url = "";
        JSONObject header = null;
        String tmpFileName = null;
        int taskId = 0;

        try {
            JSONObject jsonParams = new JSONObject(params);
            url = jsonParams.optString("url");
            header = jsonParams.optJSONObject("header");
            // optString gives "" for a missing filePath, which leads the manager to generate a
            // temp name.
            tmpFileName = jsonParams.optString("filePath");
            taskId = jsonParams.optInt("taskId");
        } catch (Exception e) {
            LogUtils.info("Page", "downloadFile parse params exception: " + e.getMessage());
        }

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.taskId = taskId;
        downloadTask.url = url;
        downloadTask.filePath = tmpFileName;
        downloadTask.header = header;
        downloadTask.callback = callback;
        // After destroy the task is dropped, and its callback is not answered here.
        if (downloadManager != null) {
            downloadManager.addTask(downloadTask);
        }
    }
}
