// Stand-in for RxVolley's request callback (not served): told when a request fails.
package com.kymjs.rxvolley.client;

public abstract class HttpCallback {

    public void onFailure(String errorNo, String strMsg) {
    }
}
