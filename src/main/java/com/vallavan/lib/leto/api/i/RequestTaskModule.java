/*
 * Exposes RequestTask_create and RequestTask_abort to script code by parsing their JSON params
 * into RequestTask objects and handing them to a RequestTaskManager, which is built here with this
 * module's context and shared HANDLER. Create does not answer the callback itself, while abort
 * answers success at once. onDestroy releases the manager but keeps the reference.
 */
package com.vallavan.lib.leto.api.i;

import android.content.Context;

import com.vallavan.lib.leto.api.AbsModule;
import com.vallavan.lib.leto.api.LetoApi;
import com.vallavan.lib.leto.interfaces.IApiCallback;
import com.dalnotra.easyuse.util.LogUtils;

import org.json.JSONObject;

@LetoApi(names = {"RequestTask_create", "RequestTask_abort"})
public class RequestTaskModule extends AbsModule {

    // One manager serves every request task of this module, so abort looks ids up there.
    public RequestTaskManager requestManager;

    public RequestTaskModule(Context context) {
        super(context);
        requestManager = new RequestTaskManager();
        requestManager.setContext(mContext);
        // Unlike the download module, no app config is passed to this manager.
        requestManager.setHandler(HANDLER);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestManager != null) {
            // The reference is kept after release, so later create and abort calls still reach the
            // released manager.
            requestManager.release();
        }
    }


    public void abort(final String apiName, String params, final IApiCallback callback) {
        // If params fail to parse, the id stays 0.
        int taskId = 0;
        try {
            JSONObject jsonParams = new JSONObject(params);
            taskId = jsonParams.optInt("taskId");

        } catch (Exception e) {
            LogUtils.info("JsApi", "UploadTask_abort parse params exception: " + e.getMessage());
        }

        if (requestManager != null) {
            requestManager.abortTask(taskId);
        }

        // Success is reported whether or not any task matched the id.
        callback.onResult(packageResultData(apiName, 0, null));
    }


    public void create(final String apiName, String params, final IApiCallback callback) {
        String url = "";
        String method = "";
        // These defaults survive a parse failure, so the task is still queued with an empty URL
        // and method.
        String responseType = "text";
        int taskId = 0;
        JSONObject header = null;
        JSONObject letoOpts = null;
        Object data = null;
        boolean isBase64 = false;
        try {
            JSONObject jsonParams = new JSONObject(params);
            url = jsonParams.optString("url");
            method = jsonParams.optString("method");
            header = jsonParams.optJSONObject("header");
            // A missing responseType falls back to "text".
            responseType = jsonParams.optString("responseType","text");
            // The data value is kept in its JSON form, so it may be a string, object, array or
            // other JSON value.
            data = jsonParams.opt("data");
            taskId = jsonParams.optInt("taskId");
            // A missing "base64" flag means false.
            isBase64 = jsonParams.optBoolean("base64",false);
            letoOpts = jsonParams.optJSONObject("letoOpts");
        } catch (Exception e) {
            LogUtils.info("JsApi", "parse params exception: " + e.getMessage());
        }

        RequestTask requestTask = new RequestTask();
        requestTask.taskId = taskId;
        requestTask.url = url;
        requestTask.method = method;
        requestTask.data = data;
        requestTask.header = header;
        requestTask.isBase64 = isBase64;
        requestTask.responseType = responseType;
        // This callback is handed to the manager; create itself does not call it.
        requestTask.callback = callback;
        requestTask.letoOpts = letoOpts;
        if (requestManager != null) {
            requestManager.addTask(requestTask);
        }
    }


}
