/*
 * Adapts requestObject's MarkSelectListener to a RequestCallback: onSelect goes to onSuccess and
 * onDeselect to onFailure, with code and payload unchanged.
 */
package com.dalnotra.easyuse.base;

import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.base.mark.RequestCallback;

/**
 * BaseModel.requestObject for callers that take a RequestCallback.
 */
public class HttpRequester extends BaseModel {

    /**
     * Nothing here changes threads, so the callback runs wherever requestObject calls the
     * listener.
     */
    public <T> void request(String tag, String url, Class<T> cls, final RequestCallback<T> callback) {
        requestObject(tag, url, cls, new MarkSelectListener<T>() {
            @Override
            public void onSelect(int code, T data) {
                callback.onSuccess(code, data);
            }

            @Override
            public void onDeselect(int code, Object reason) {
                callback.onFailure(code, reason);
            }
        });
    }
}
