// Stand-in for the draralio content SDK's response (a content service that can't be had): whether it went through, and its data.
package com.draralio.sdk.entity;

public class BaseEntity<T> {

    public boolean ok;
    public T data;

    public boolean isOk() {
        return ok;
    }

    public T getData() {
        return data;
    }
}
