/*
 * Entity that holds any object in an untyped data field.
 */
package com.dalnotra.easyuse.base.mark;

public class WrapEntity implements BuiEntity {

    public Object data;

    public WrapEntity(Object data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) data;
    }

}
