/*
 * Holds an optional BridgeWebViewClient and JsBridge as public fields, both null until assigned.
 */
package com.dalnotra.easyuse.hybrid;

import com.dalnotra.easyuse.hybrid.core.BridgeWebViewClient;
import com.dalnotra.easyuse.hybrid.core.JsBridge;

public class HybridConfig {

    public BridgeWebViewClient webViewClient = null;

    public JsBridge jsBridge = null;
}
