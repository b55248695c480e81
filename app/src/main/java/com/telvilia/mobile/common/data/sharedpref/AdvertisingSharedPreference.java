/*
 * Exposes whether limit-ad-tracking is enabled for the Google advertising ID.
 */
package com.telvilia.mobile.common.data.sharedpref;

public interface AdvertisingSharedPreference {
    boolean isGoogleAidLimitAdTrackingEnabled();
}
