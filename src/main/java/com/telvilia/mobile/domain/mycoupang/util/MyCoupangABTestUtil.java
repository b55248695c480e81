/*
 * Holds no members; its private constructor prevents instances.
 */
package com.telvilia.mobile.domain.mycoupang.util;

public class MyCoupangABTestUtil {
    private MyCoupangABTestUtil() {

    }
}
