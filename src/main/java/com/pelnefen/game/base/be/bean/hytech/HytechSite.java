package com.pelnefen.game.base.be.bean.hytech;

import androidx.annotation.Keep;

/**
 * The web site of a HytechMedia; nothing here fills one.
 */
@Keep
public class HytechSite {
}
