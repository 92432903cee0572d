/*
 * String keys naming the action id, method, arguments and callback fields of a bridge call.
 */
package com.dalnotra.easyuse.hybrid.constant;

/**
 * Constants used in WebView Bridge Calling
 *
 */
public final class BridgeKeys {
    public static final String ACTION_ID_KEY = "actionId";

    public static final String METHOD_KEY = "method";

    public static final String ARGS_KEY = "args";

    public static final String CALLBACK_KEY = "callback";
}
