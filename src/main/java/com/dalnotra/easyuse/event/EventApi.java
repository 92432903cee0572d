/*
 * Thin wrappers over EventBus's default instance, so every subscriber and poster shares one bus.
 * EventMessage is a general carrier with an int kind and any value.
 */
package com.dalnotra.easyuse.event;

import org.greenrobot.eventbus.EventBus;

/**
 * App-wide events over greenrobot EventBus: subscribers mark onEvent with @Subscribe.
 */
public class EventApi {

    public interface IBuiEvent {
        void onEvent(EventMessage message);
    }

    /**
     * An event: what tells its kind, data carries its value.
     */
    public static class EventMessage {
        public int what;
        public Object data;

        public EventMessage(int what, Object data) {
            this.what = what;
            this.data = data;
        }
    }

    public static void register(Object subscriber) {
        // EventBus throws when an object registers twice, so repeated register calls are harmless
        // here.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
