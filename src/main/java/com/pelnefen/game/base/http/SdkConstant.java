/*
 * Holds the fixed SDK version string.
 */
package com.pelnefen.game.base.http;

public class SdkConstant {
    /**
     * The Leto SDK's version, as LetoCore.getVersion() gives it.
     */
    public static final String SDK_VERSION = "3.9.6";
}
