/*
 * Converts between Java objects and JSON text through fastjson's JSON class, checking for null or
 * empty input first. All three methods are static and synchronized, so concurrent calls wait on
 * the class lock. The parse methods return null for null or empty text, and also when fastjson
 * throws a JSONException, which is logged through LogUtils.
 */
package com.dalnotra.easyuse.json;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dalnotra.easyuse.util.LogUtils;

import java.util.List;

/**
 * 重要提示：引入了 fastjson
 */
public final class JsonHelper {
    /**
     * javabean to json
     */
    public static synchronized String toJson(Object obj) {
        // A null object yields an empty string and never reaches fastjson.
        if (obj == null) {
            return "";
        }
        return JSON.toJSONString(obj);
    }

    /**
     * json to javabean
     */
    public static synchronized <T> T parseObject(String json, Class<T> cls) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, cls);
        } catch (JSONException ex) {
            LogUtils.logException(ex);
        }

        return null;
    }

    /**
     * json to javabean array
     */
    public static synchronized <T> List<T> parseArray(String json, Class<T> cls) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseArray(json, cls);
        } catch (JSONException ex) {
            LogUtils.logException(ex);
        }

        return null;
    }
}
