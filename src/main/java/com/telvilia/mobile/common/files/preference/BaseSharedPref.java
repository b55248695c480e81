/*
 * Gives subclasses static access to the single CoupangSharedPref store.
 */
package com.telvilia.mobile.common.files.preference;

public class BaseSharedPref {
    protected static CoupangSharedPref getSharedPref() {
        return CoupangSharedPref.getInstance();
    }
}
