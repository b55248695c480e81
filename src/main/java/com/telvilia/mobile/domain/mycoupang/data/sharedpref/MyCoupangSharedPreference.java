/*
 * Preference contract with one read: the GW lingo popup count as an int.
 */
package com.telvilia.mobile.domain.mycoupang.data.sharedpref;

public interface MyCoupangSharedPreference {
    int getGwLingoPopupCount();
}
