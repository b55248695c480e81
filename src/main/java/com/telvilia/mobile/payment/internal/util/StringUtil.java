/*
 * Null-safe blank checks: a value counts as blank when it is null or trims to empty, so "  " is
 * blank.
 */
package com.telvilia.mobile.payment.internal.util;

/**
 * StringUtil
 * SDK 내부용 String 유틸
 */
@Deprecated
public class StringUtil {

    public static boolean isBlank(CharSequence cs) {
        return cs == null || cs.toString().trim().length() == 0;
    }

    /**
     * String arguments bind to this overload rather than the CharSequence one.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }
}
