// Stand-in for the RxVolley HTTP client (not served); only the game platform's sign-in calls use it, and that service can't be had: it sends nothing and fails every request.
package com.kymjs.rxvolley;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

public class RxVolley {

    public static void get(String url, HttpParams params, HttpCallback callback) {
        // Fails at once, on the calling thread, without onFinish; RxVolley sends the GET and
        // answers later.
        callback.onFailure("-1", "no request is sent in this build: " + url);
    }
}
