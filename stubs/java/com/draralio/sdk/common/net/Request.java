// Stand-in for the draralio content SDK's network layer (a content service that can't be had): every request reports on the main thread, through the subscriber's onError, that no content came.
package com.draralio.sdk.common.net;

import android.os.Handler;
import android.os.Looper;

import com.draralio.sdk.net.NSubscriber;

import java.io.IOException;
import java.util.Map;

public class Request {

    public <T> void request(final String url, Map<String, String> params, final NSubscriber<T> subscriber) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                subscriber.onError(new IOException("no content service for " + url));
            }
        });
    }
}
