/*
 * Groups five parts of an ad request into one object: client, device, media, ad slot and network.
 * Each part can be set through its public field or its plain setter. No field has a default, so
 * any part never set stays null.
 */
package com.pelnefen.game.base.be.bean.hytech;

import androidx.annotation.Keep;

@Keep
public class HytechAdRequest {
    public HytechClient client;
    public HytechDevice device;
    public HytechMedia media;
    public HytechAdslot adslot;
    public HytechNetwork network;

    public HytechClient getClient() {
        return client;
    }

    public HytechDevice getDevice() {
        return device;
    }

    public HytechMedia getMedia() {
        return media;
    }

    public HytechAdslot getAdslot() {
        return adslot;
    }

    public HytechNetwork getNetwork() {
        return network;
    }

    public void setClient(HytechClient client) {
        this.client = client;
    }

    public void setDevice(HytechDevice device) {
        this.device = device;
    }

    public void setMedia(HytechMedia media) {
        this.media = media;
    }

    public void setAdslot(HytechAdslot adslot) {
        this.adslot = adslot;
    }

    public void setNetwork(HytechNetwork network) {
        this.network = network;
    }
}
