/*
 * Single-method callback that a coin dialog calls on exit.
 */
package com.vallavan.lib.leto.mgc.dialog;

import androidx.annotation.Keep;

/**
 * Told when a coin dialog closes: whether a video was played and the coins granted.
 */
@Keep
public interface IMGCCoinDialogListener {
    void onExit(boolean videoPlayed, int coinGot);
}
