/*
 * Gives HttpRequester callers two outcomes, each with an int code and a payload.
 */
package com.dalnotra.easyuse.base.mark;

/**
 * Result of HttpRequester.request: code 0 with the parsed object, or a failure code and reason.
 */
public interface RequestCallback<T> {

    void onSuccess(int code, T data);

    void onFailure(int code, Object reason);
}
