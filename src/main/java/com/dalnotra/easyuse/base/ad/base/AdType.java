/*
 * Only two constants, so a switch over AdType covers every case with NONE and GDT.
 */
package com.dalnotra.easyuse.base.ad.base;

/**
 * The ad network behind a provider (AdProvider.getConfig); NONE means no network.
 */
public enum AdType {
    NONE, GDT
}
