// Stand-in for the draralio content SDK's request callback (a content service that can't be had): onNext with the content, onError when none came.
package com.draralio.sdk.net;

public class NSubscriber<T> {

    public void onNext(T t) {
    }

    public void onError(Throwable e) {
    }
}
