package com.pelnefen.game.base.be.bean.hytech;

import androidx.annotation.Keep;

/**
 * The network of a HytechAdRequest; nothing here fills one.
 */
@Keep
public class HytechNetwork {
}
