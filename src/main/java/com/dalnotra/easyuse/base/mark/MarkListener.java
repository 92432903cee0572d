/*
 * Success and failure callbacks, each tagged with an int type and untyped data.
 */
package com.dalnotra.easyuse.base.mark;

public interface MarkListener {

    void onSuccess(int type, Object data);

    void onFailure(int type, Object data);

}
