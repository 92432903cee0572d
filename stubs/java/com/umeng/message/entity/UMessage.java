// Stand-in for Umeng push's message: the "custom" field of the message JSON.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String custom;

    public UMessage(JSONObject json) {
        // Only custom is read, while Umeng's message parses every field.
        custom = json.optString("custom");
    }
}
