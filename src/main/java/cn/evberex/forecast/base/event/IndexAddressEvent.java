/*
 * Sends event code 1025 whose data is a Payload that pairs the enabled flag with the address, so a
 * receiver reads both from one object.
 */
package cn.evberex.forecast.base.event;

import cn.evberex.forecast.base.model.IndexAddress;

import com.dalnotra.easyuse.event.EventApi;

/**
 * Event 1025: a city picked (enabled: to be added) or the list changed (no address).
 */
public class IndexAddressEvent extends EventApi.EventMessage {

    public IndexAddressEvent(boolean enabled, IndexAddress indexAddress) {
        super(1025, new Payload(enabled, indexAddress));
    }

    /**
     * Immutable holder: both fields are final and set once by the constructor.
     */
    public static class Payload {
        public final boolean enabled;
        public final IndexAddress indexAddress;

        public Payload(boolean enabled, IndexAddress indexAddress) {
            this.enabled = enabled;
            this.indexAddress = indexAddress;
        }
    }
}
