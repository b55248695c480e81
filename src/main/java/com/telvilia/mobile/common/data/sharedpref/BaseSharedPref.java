/*
 * Deprecated base class that gives subclasses static access to the default preference store.
 */
package com.telvilia.mobile.common.data.sharedpref;

@Deprecated
public class BaseSharedPref {

    protected static CoupangSharedPref getSharedPref() {
        return CoupangSharedPref.getDefaultInstance();
    }

}
