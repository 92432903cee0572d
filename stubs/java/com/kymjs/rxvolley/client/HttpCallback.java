// Stand-in for RxVolley's request callback (not served): told when a request fails, then that it ended.
package com.kymjs.rxvolley.client;

public abstract class HttpCallback {

    public void onFailure(String errorNo, String strMsg) {
    }

    // told last, after the success or the failure
    public void onFinish() {
    }
}
