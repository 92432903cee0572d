/*
 * Lets the registered TypeAdapters receive named events through one broadcast call.
 */
package com.dalnotra.easyuse.base.holder3;

/**
 * DelegateAdapter whose TypeAdapters can post events (TypeAdapter.postEvent) to one another.
 */
public class EventDelegateAdapter extends DelegateAdapter {

    public EventDelegateAdapter(TypeAdapter... adapters) {
        super(adapters);
    }

    /**
     * Every TypeAdapter gets every event, in ascending type-id order, and each one decides whether
     * the name concerns it.
     */
    public void dispatchEvent(String name, Object obj) {
        for (int i = 0; i < typeAdapters.size(); i++) {
            typeAdapters.valueAt(i).onEvent(name, obj);
        }
    }
}
