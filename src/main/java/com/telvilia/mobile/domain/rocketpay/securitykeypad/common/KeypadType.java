/*
 * Keypad type codes held as ints; isNumber tests for the numeric type, 0.
 */
package com.telvilia.mobile.domain.rocketpay.securitykeypad.common;

public class KeypadType {
    public static final int NUMBER = 0;

    public static boolean isNumber(int keypadType) {
        return NUMBER == keypadType;
    }
}
