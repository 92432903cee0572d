/*
 * Turns each RequestTask into an OkHttp request, starts it through OkHttpUtil and reports every
 * outcome through answer. answer drops the task from the shared list and posts the callback to the
 * handler. The tasks list is the only shared state, and every access to it locks on this manager,
 * because the callbacks may run on other threads than abortTask and release. Status 0 carries
 * statusCode, header and data; status 1 carries no result. setHandler must run before the first
 * addTask, since every outcome goes through the handler.
 */
package com.vallavan.lib.leto.api.i;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.vallavan.lib.leto.api.AbsModule;
import com.pelnefen.game.base.util.OkHttpUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs the RequestTask_create requests on OkHttp and answers each task's callback on the handler:
 * statusCode, header and data, or a failure (also when aborted).
 */
public class RequestTaskManager {

    public Context context;
    public Handler handler;
    public final List<RequestTask> tasks = new ArrayList<>();

    public void setContext(Context context) {
        this.context = context;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void addTask(final RequestTask task) {
        try {
            // An empty or null method becomes GET; any other method is upper-cased, so "post" is
            // sent as POST.
            String method = TextUtils.isEmpty(task.method) ? "GET" : task.method.toUpperCase();
            Headers headers = Headers.of(OkHttpUtil.parseJsonToMap(task.header));
            RequestBody body = null;
            // GET and HEAD get no body, because OkHttp rejects a body for them.
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                String type = headers.get("Content-Type");
                // The body's media type comes from the task's own Content-Type header; without
                // that header it is null and the body is sent untyped.
                MediaType mediaType = type == null ? null : MediaType.parse(type);
                // Null data becomes an empty body rather than no body, because OkHttp requires a
                // body for methods such as POST.
                String text = task.data == null ? "" : task.data.toString();
                // With isBase64 the text is decoded first, so data "AQI=" sends the two bytes 1
                // and 2.
                body = task.isBase64 ? RequestBody.create(mediaType, Base64.decode(text, Base64.DEFAULT))
                        : RequestBody.create(mediaType, text);
            }
            Request request = new Request.Builder().url(task.url).headers(headers).method(method, body).build();
            // The task is listed before the request starts, so an abortTask or release that
            // arrives while it runs can find it.
            synchronized (this) {
                tasks.add(task);
            }
            task.call = OkHttpUtil.downLoadFile(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    answer(task, 1, null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    JSONObject result = new JSONObject();
                    try {
                        JSONObject header = new JSONObject();
                        // Repeated headers are joined into one value, so two Set-Cookie lines a
                        // and b become "a,b".
                        for (Map.Entry<String, List<String>> entry : response.headers().toMultimap().entrySet()) {
                            header.put(entry.getKey(), TextUtils.join(",", entry.getValue()));
                        }
                        // The whole body is read into memory before the result is built; a failed
                        // read lands in the catch as status 1.
                        byte[] bytes = response.body().bytes();
                        result.put("statusCode", response.code());
                        result.put("header", header);
                        // Any responseType other than arraybuffer, null included, is decoded as
                        // UTF-8 text. NO_WRAP keeps the base64 free of line breaks.
                        result.put("data", "arraybuffer".equals(task.responseType)
                                ? Base64.encodeToString(bytes, Base64.NO_WRAP) : new String(bytes, "UTF-8"));
                    } catch (Exception e) {
                        answer(task, 1, null);
                        return;
                    } finally {
                        // Closes the response on every path: after the body is read and before
                        // answer runs.
                        response.close();
                    }
                    answer(task, 0, result);
                }
            });
        } catch (Exception e) {
            // Building the request can throw, for example on a malformed url, and that is reported
            // the same way as a network failure.
            answer(task, 1, null);
        }
    }

    public void abortTask(int taskId) {
        synchronized (this) {
            for (RequestTask task : tasks) {
                // Every task with a matching id is cancelled, duplicates included. Nothing is
                // removed here; removal is left to answer.
                if (task.taskId == taskId && task.call != null) {
                    task.call.cancel();
                }
            }
        }
    }

    public void release() {
        synchronized (this) {
            for (RequestTask task : tasks) {
                if (task.call != null) {
                    task.call.cancel();
                }
            }
            // A cancelled call may still report afterwards; answer then finds nothing to remove
            // but still posts to the handler.
            tasks.clear();
        }
    }

    private void answer(final RequestTask task, final int status, final JSONObject result) {
        synchronized (this) {
            // Removal happens before the post, so a later abortTask no longer reaches a task that
            // has already reported.
            tasks.remove(task);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler's thread; status and result are wrapped by packageResultData
                // under the name request.
                task.callback.onResult(AbsModule.packageResultData("request", status, result));
            }
        });
    }
}
