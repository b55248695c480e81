/*
 * Pairs a keypad action with a string value; digit keys carry their digit, while back and dummy
 * keys carry null.
 */
package com.telvilia.mobile.domain.rocketpay.securitykeypad.common;

public class KeyData {
    public enum Action {
        ACTION_KEY,
        ACTION_DONE,
        ACTION_BACK,
        ACTION_DUMMY
    }

    public Action action;
    public String value;

    public KeyData(Action action, String value) {
        this.action = action;
        this.value = value;
    }
}
