/*
 * Adapter that serves the flag from the AdvertisingSharedPref singleton, which returns false when
 * nothing is stored.
 */
package com.telvilia.mobile.common.data.sharedpref;

import javax.inject.Inject;

public final class AdvertisingSharedPreferenceImpl implements AdvertisingSharedPreference {

    @Inject
    public AdvertisingSharedPreferenceImpl() {
    }

    @Override
    public boolean isGoogleAidLimitAdTrackingEnabled() {
        return AdvertisingSharedPref.INSTANCE.isGoogleAidLimitAdTrackingEnabled();
    }
}
