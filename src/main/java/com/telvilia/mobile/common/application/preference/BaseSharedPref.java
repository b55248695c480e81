/*
 * Gives every preference helper subclass the single shared store instance.
 */
package com.telvilia.mobile.common.application.preference;

public class BaseSharedPref {
    protected static CoupangSharedPref getSharedPref() {
        return CoupangSharedPref.getInstance();
    }
}
