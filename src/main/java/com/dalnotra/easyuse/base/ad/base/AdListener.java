/*
 * Callbacks forwarded to the app for exposure, click, dismissal, countdown ticks and failures.
 */
package com.dalnotra.easyuse.base.ad.base;

public interface AdListener {
    void onADExposure();

    void onADClicked();

    void onADDismissed();

    void onADTick(long millisUntilFinished);

    void onFailure(String message);
}
