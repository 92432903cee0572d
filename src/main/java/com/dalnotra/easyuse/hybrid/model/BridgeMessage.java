/*
 * Filled by JsonHelper from the posted JSON; args stays a fastjson JSONObject so each handler
 * reads its own keys.
 */
package com.dalnotra.easyuse.hybrid.model;

import com.alibaba.fastjson.JSONObject;

/**
 * One call from page script (keys in BridgeKeys): the method asked for, its arguments, and the
 * callback function to answer through.
 */
public class BridgeMessage {
    public String actionId;
    public String method;
    public JSONObject args;
    public String callback;
}
