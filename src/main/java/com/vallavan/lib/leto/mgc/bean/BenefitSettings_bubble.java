package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

/**
 * Bubble settings, read from the "bubble" key; nothing here reads it.
 */
@Keep
public class BenefitSettings_bubble {
}
