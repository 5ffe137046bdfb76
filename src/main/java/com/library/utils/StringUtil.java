/*
 * isEmpty counts only null and zero length as empty, so whitespace is not empty.
 */
package com.library.utils;

import java.util.regex.Pattern;

public class StringUtil {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits: 11 in all.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }
}
