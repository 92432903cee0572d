// Stand-in for the hidden encoder of the game platform's request parameters (hidden code, not encoded here): it encodes nothing and gives empty parameters.
package com.pelnefen.game.base.http;

import com.kymjs.rxvolley.client.HttpParams;

public class HttpParamsBuild {

    public HttpParamsBuild(String json, boolean flag) {
    }

    public HttpParams getHttpParams() {
        return new HttpParams();
    }
}
