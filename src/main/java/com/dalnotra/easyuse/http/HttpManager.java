/*
 * Creates every call from one static OkHttpClient, so all calls share its connection pool and
 * dispatcher.
 */
package com.dalnotra.easyuse.http;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The shared HTTP client; each call carries the tag of the screen that made it, so that a screen
 * cancels its own calls when it goes.
 */
public class HttpManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Call newCall(String tag, String url) {
        // The tag is stored on the Request, where cancelByTag finds it.
        return CLIENT.newCall(new Request.Builder().url(url).tag(tag).build());
    }

    /**
     * tag must be non-null, since equals is called on it. Calls whose request tag differs are left
     * alone.
     */
    public static void cancelByTag(String tag) {
        // The dispatcher keeps waiting and running calls in separate lists, so both are scanned.
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
