/*
 * No-op AdListener that can be passed where a listener is required, or subclassed to override only
 * the callbacks needed.
 */
package com.dalnotra.easyuse.base.ad.base;

public class EmptyAdListener implements AdListener {
    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADDismissed() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }

    @Override
    public void onFailure(String message) {
    }
}
