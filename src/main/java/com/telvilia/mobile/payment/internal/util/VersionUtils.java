/*
 * Reports support unconditionally: isSupported returns true for every caller.
 */
package com.telvilia.mobile.payment.internal.util;

public class VersionUtils {

    public static boolean isSupported() {
        return true;
    }
}
