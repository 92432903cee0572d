/*
 * Holds the config key string that names a default handler class.
 */
package com.dalnotra.easyuse.hybrid.constant;

public final class HandlerConfigKeys {

    public static final String DEFAULT_HANDLER_CLASS = "defaultHandlerClass";
}
