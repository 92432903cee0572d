/*
 * Mutable state of one download, shared between the code that starts it and the code that reports
 * its progress.
 */
package com.vallavan.lib.leto.api.i;

import com.vallavan.lib.leto.interfaces.IApiCallback;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * One DownloadTask_create call: what to fetch, where to, who to answer, and how far it got.
 */
public class DownloadTask {
    public int taskId;
    public String url;
    public String filePath;
    public JSONObject header;
    public IApiCallback callback;
    /**
     * The running OkHttp call, kept so the download can be canceled.
     */
    public Call call;
    public long totalBytesWritten;
    public long totalBytesExpectedToWrite;
    public long progress;
}
