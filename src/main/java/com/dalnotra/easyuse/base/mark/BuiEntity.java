/*
 * Marker for entity types, kept from shrinking and made serializable.
 */
package com.dalnotra.easyuse.base.mark;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public interface BuiEntity extends UnConfusion, Serializable {

}
