/*
 * Runs the game platform's HTTP through a single OkHttpClient.
 */
package com.pelnefen.game.base.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The game platform's HTTP calls (downloads and requests), on one OkHttp client.
 */
public class OkHttpUtil {

    /**
     * One client for all calls, so they share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Starts the request; the callback gets the answer on OkHttp's thread. The call cancels it.
     */
    public static Call downLoadFile(Request request, Callback callback) {
        Call call = CLIENT.newCall(request);
        // enqueue returns at once; the request runs on OkHttp's dispatcher.
        call.enqueue(callback);
        return call;
    }

    /**
     * The JSON object's fields as text; empty for null.
     */
    public static Map<String, String> parseJsonToMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        if (json != null) {
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                // optString turns every value into text: {"n":1} becomes n mapped to "1", and
                // nested objects come out as their JSON text.
                map.put(key, json.optString(key));
            }
        }
        return map;
    }
}
