/*
 * Returns the empty string for null and any other string unchanged.
 */
package com.telvilia.mobile.payment.internal.util;

public class RocketpayUtil {

    public static String nullToEmpty(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

}
