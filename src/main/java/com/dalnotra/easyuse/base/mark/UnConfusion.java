/*
 * Marker interface with no members that carries the Keep annotation.
 */
package com.dalnotra.easyuse.base.mark;

import androidx.annotation.Keep;

@SuppressWarnings("UnnecessaryInterfaceModifier")
@Keep
public interface UnConfusion {

}
