// Stand-in for the hidden decoder of the game platform's server answers (hidden code, not decoded; the server can't be had): it decodes nothing, so a call ends in onFailure.
package com.pelnefen.game.base.http;

import android.content.Context;

import com.kymjs.rxvolley.client.HttpCallback;

public abstract class HttpCallbackDecode<T> extends HttpCallback {

    public Context context;

    public HttpCallbackDecode(Context context, String msg) {
        this.context = context;
    }

    public abstract void onDataSuccess(T data);
}
