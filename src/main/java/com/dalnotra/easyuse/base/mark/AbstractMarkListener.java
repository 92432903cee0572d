/*
 * Empty MarkListener, so implementers override only the success or failure callback they need.
 */
package com.dalnotra.easyuse.base.mark;

public abstract class AbstractMarkListener implements MarkListener {

    @Override
    public void onSuccess(int type, Object data) {

    }

    @Override
    public void onFailure(int type, Object data) {

    }
}
