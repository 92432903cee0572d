/*
 * Receives the HTTP outcome of one download task and turns it into notifier runnables posted on
 * the manager's handler. A transport failure posts a FailureNotifier. A response first posts its
 * headers, then streams the body to a file, posting progress after every chunk. When the stream
 * ends it posts either a CompleteNotifier or a CancelNotifier. Each of those final notifiers
 * removes the task from the manager, so each call ends with exactly one of failure, completion or
 * cancel.
 */
package com.vallavan.lib.leto.api.i;

import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance belongs to one task; tempName is fixed when the request is built and reused for the
 * disk path and the completion result.
 */
public class DownloadCallback implements Callback {

    public final DownloadTaskManager manager;
    public final DownloadTask task;
    public final String tempName;

    public DownloadCallback(DownloadTaskManager manager, DownloadTask task, String tempName) {
        this.manager = manager;
        this.task = task;
        this.tempName = tempName;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        final JSONObject object = new JSONObject();
        try {
            object.put("exception", e != null ? e.getMessage() : "download onFailure");
        } catch (Exception e1) {
            LogUtils.info("Page", "download failed, assemble exception message to json error!");
        }
        // Results go through the handler so that the task's callback and container run on the
        // handler's thread, not the thread that delivers the response.
        DownloadTaskManager.handlerOf(manager).post(new FailureNotifier(this, object));
    }

    @Override
    public void onResponse(Call call, Response response) {
        InputStream is = null;
        FileOutputStream fos = null;
        boolean completed = false;
        try {
            JSONObject objectHeader = new JSONObject();
            JSONObject headerParams = new JSONObject();
            try {
                // Header names with several values become JSON arrays and those with one value
                // become strings; a name with an empty list is skipped.
                Map<String, List<String>> httpHeaders = response.headers().toMultimap();
                Iterator<String> it = httpHeaders.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    List<String> value = httpHeaders.get(key);
                    if (value.size() > 1) {
                        JSONArray array = new JSONArray();
                        for (String val : value) {
                            array.put(val);
                        }
                        headerParams.put(key, array);
                    } else if (value.size() > 0) {
                        headerParams.put(key, value.get(0));
                    }
                }
                objectHeader.put("header", headerParams);
            } catch (Exception e) {
                LogUtils.info("Page", "download failed, assemble exception message to json error!");
            }

            // This is posted even when header assembly failed, in which case the object may lack
            // the "header" key.
            DownloadTaskManager.handlerOf(manager).post(new HeadersReceivedNotifier(this, objectHeader));

            // The temp name is mapped to a real path through the app config and context held by
            // the manager.
            String filePath = DownloadTaskManager.appConfigOf(manager).resolveRealPath(DownloadTaskManager.contextOf(manager), tempName);
            File file = new File(filePath);
            is = response.body().byteStream();
            fos = new FileOutputStream(file);
            // contentLength is -1 when unknown; then progress is negative, and the completion
            // check below relies on the stream reaching its end.
            task.totalBytesExpectedToWrite = response.body().contentLength();
            // The body is copied in 4 KB chunks, and each chunk read produces one progress event.
            byte[] bytes = new byte[4 * 1024];
            int len = 0;
            while ((len = is.read(bytes)) >= 0) {
                fos.write(bytes, 0, len);

                task.totalBytesWritten += len;
                // For example, 2048 of 8192 bytes gives 2048 / 8192 = 0.25, then × 100 = 25; the
                // float result is truncated to a long.
                task.progress = (long) (task.totalBytesWritten * 1.0F / task.totalBytesExpectedToWrite * 100.0F);
                final JSONObject object = new JSONObject();
                try {
                    object.put("progress", task.progress);
                    object.put("totalBytesWritten", task.totalBytesWritten);
                    object.put("totalBytesExpectedToWrite", task.totalBytesExpectedToWrite);
                    object.put("taskId", task.taskId);
                } catch (Exception e) {
                    LogUtils.info("Page", "download failed, assemble exception message to json error!");
                }
                // Each chunk posts its own JSON object, so queued progress events never share
                // mutable state.
                DownloadTaskManager.handlerOf(manager).post(new ProgressNotifier(this, object));
            }
            // This is reached only when read returned -1; an IOException skips it, so completed
            // stays false.
            completed = true;
            fos.flush();
        } catch (IOException e) {
            // 读写中断时，下方按已写入的字节数判断为取消
        } finally {
            // Both streams are closed on every path before the outcome is decided.
            IoUtils.closeAll(is, fos);
        }

        // Completion is judged by byte count, or by the stream's end when the length is unknown,
        // so an HTTP error body still reports success along with its status code.
        if (task.totalBytesExpectedToWrite < 0 ? completed : task.totalBytesWritten >= task.totalBytesExpectedToWrite) {
            // The status code is read after the body is consumed and is passed through unchanged.
            final int statusCode = response.code();
            DownloadTaskManager.handlerOf(manager).post(new CompleteNotifier(this, statusCode));
        } else {
            final JSONObject object = new JSONObject();
            try {
                object.put("errMsg", "下载任务取消");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DownloadTaskManager.handlerOf(manager).post(new CancelNotifier(this, object));
        }
    }

}
