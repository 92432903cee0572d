/*
 * Holds one HTTP request's inputs, how its answer is encoded and which callback receives it.
 * RequestTaskManager fills call once the request starts, so the task can be cancelled later.
 */
package com.vallavan.lib.leto.api.i;

import com.vallavan.lib.leto.interfaces.IApiCallback;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * One RequestTask_create call: the request, how to hand back its answer, and who to answer.
 */
public class RequestTask {
    /**
     * abortTask cancels every running task that has this id.
     */
    public int taskId;
    public String url;
    public String method;
    /**
     * Sent as text, JSON as its text; with isBase64, the base64 text's bytes.
     */
    public Object data;
    public JSONObject header;
    public boolean isBase64;
    /**
     * "arraybuffer" hands the answer back as base64 text, any other type as text.
     */
    public String responseType;
    public IApiCallback callback;
    public JSONObject letoOpts;
    public Call call;
}
