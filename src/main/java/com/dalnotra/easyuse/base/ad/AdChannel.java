/*
 * Channel key constants, also usable as an annotation marking String parameters that expect one of
 * them.
 */
package com.dalnotra.easyuse.base.ad;

public @interface AdChannel {
    String GDT_CHANNEL = "GDT";
    String GOOGLE_CHANNEL = "GOOGLE";
}
