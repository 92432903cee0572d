/*
 * Turns a url into a fixed 32-character lowercase hex key via MD5 of its UTF-8 bytes.
 */
package com.dalnotra.easyuse.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Url的哈希值（MD5，32位小写十六进制），用作存储的key
 */
public final class UrlHashUtil {

    public static String hash(String url) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking gives the unsigned value, so each byte prints as exactly two digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
