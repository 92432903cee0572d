package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

/**
 * Play-game task settings, read from the "playgametask" key; nothing here reads it.
 */
@Keep
public class BenefitSettings_playgametask {
}
