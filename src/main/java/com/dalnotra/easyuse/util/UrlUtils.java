/*
 * URL-encodes and decodes strings with java.net's form encoding and adds query parameters to URLs
 * through android.net.Uri. On failure the encode and decode helpers log through LogUtils and
 * return the original string. appendQueryParam wraps its single pair in a map and defers to
 * appendQueryParams, which rebuilds the URL with a Uri.Builder.
 */
package com.dalnotra.easyuse.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Url Encode
 */
public final class UrlUtils {

    /**
     * 对字符串进行解码
     *
     * @param cs  字符串
     * @param enc 编码格式
     * @return s-解码后字符串 e-返回原字符串
     */
    public static String decode(String cs, String enc) {
        String result = cs;
        try {
            // Catching Exception also covers IllegalArgumentException from malformed escapes, so
            // "%zz" comes back unchanged; a "+" decodes to a space.
            result = URLDecoder.decode(cs, enc);
        } catch (Exception e) {
            LogUtils.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * 对字符串进行编码
     *
     * @param cs  字符串
     * @param enc 编码格式 如：utf-8
     * @return s-编码后字符串 e-返回原字符串
     */
    public static String encode(String cs, String enc) {
        String result = cs;
        try {
            // Form encoding turns a space into "+" rather than "%20", e.g. "a b&c" becomes
            // "a+b%26c".
            result = URLEncoder.encode(cs, enc);
        } catch (UnsupportedEncodingException e) {
            LogUtils.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * URL编码
     *
     * @param cs url字符串
     * @return encode后字符串
     */
    public static String encodeUtf8(String cs) {
        // Null and "" are returned as they are, before the encoder is reached.
        if (TextUtils.isEmpty(cs)) {
            return cs;
        }
        String result = cs;
        try {
            result = URLEncoder.encode(cs, "utf-8");
        } catch (Exception e) {
            LogUtils.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * URL反编码 只支持utf-8
     */
    public static String decodeUtf8(String cs) {

        String result = cs;
        try {
            result = URLDecoder.decode(cs, "utf-8");
        } catch (Exception e) {
            LogUtils.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * URL参数追加
     *
     * @param cs    URL字符串
     * @param name  参数名
     * @param value 参数值
     * @return String
     */
    public static String appendQueryParam(String cs, String name, String value) {
        String uri = cs;
        if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(name)) {
            Map<String, Object> map = new HashMap<String, Object>(1);
            map.put(name, value);
            uri = appendQueryParams(cs, map);
        }
        return uri;
    }

    /**
     * URL参数追加
     *
     * @param cs       URL字符串
     * @param valueMap 参数Map
     * @return String
     */
    public static String appendQueryParams(String cs, Map<String, Object> valueMap) {
        String uri = cs;
        if (!TextUtils.isEmpty(uri) && valueMap != null) {
            Uri uriParse = Uri.parse(uri);
            Uri.Builder build = new Uri.Builder();
            build.scheme(uriParse.getScheme()).encodedAuthority(uriParse.getAuthority())
                    .path(uriParse.getPath()).encodedQuery(uriParse.getEncodedQuery());
            Iterator<String> iterator = valueMap.keySet().iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    // String.valueOf turns a null value into the text "null"; appendQueryParameter
                    // encodes both name and value, and the map's iteration order decides parameter
                    // order.
                    String value = String.valueOf(valueMap.get(name));
                    build.appendQueryParameter(name, value);
                }
            }
            uri = build.toString();
        }
        return uri;
    }


    /**
     * 获取域名
     *
     * @param cs URL
     * @return String
     */
    public static String getHost2(String cs) {

        if (TextUtils.isEmpty(cs)) {
            return null;
        }
        // Also null when the parsed text has no host, such as a relative path.
        return Uri.parse(cs).getHost();
    }

}
