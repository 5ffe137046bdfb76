/*
 * Builds request signatures and random ids. createSign joins the map's entries into one string,
 * passes it to md5 and returns the 32-character hex digest.
 */
package com.renvalix.RRXC.student.utils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.SortedMap;
import java.util.UUID;

/**
 * Request signing: the sign is the upper-case MD5 of "k=v&..." over the non-empty values in key
 * order.
 */
public class HttpSignUtil {

    /**
     * A random version 4 UUID as 36 characters with hyphens.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
            Object value = entry.getValue();
            // Null values and values whose text is empty are left out entirely, key included.
            if (value != null && !"".equals(value.toString())) {
                // The '&' goes only between written pairs, so for a=1, b="", c=2 the string is
                // "a=1&c=2", with no doubled separator.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=').append(value);
            }
        }
        return md5(sb.toString(), characterEncoding);
    }

    private static String md5(String text, String characterEncoding) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null or empty encoding falls back to UTF-8. An unknown encoding name throws, and
            // the error is rethrown as IllegalStateException.
            byte[] bytes = digest.digest(characterEncoding == null || characterEncoding.length() == 0
                    ? text.getBytes("UTF-8") : text.getBytes(characterEncoding));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
