/*
 * Callback that delivers updated data together with an untyped extra value.
 */
package com.dalnotra.easyuse.base.mark;

public interface MarkCallback<T> {

    void onUpdate(T data, Object extra);
}
