package com.vallavan.lib.leto.mgc.bean;

import androidx.annotation.Keep;

/**
 * Red-pack rain settings, read from the "hbrain" key; nothing here reads it.
 */
@Keep
public class BenefitSettings_hbrain {
}
