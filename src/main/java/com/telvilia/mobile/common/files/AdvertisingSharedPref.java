/*
 * Static accessors that write and read the limit-ad-tracking flag in the shared preferences
 * provided by BaseSharedPref.
 */
package com.telvilia.mobile.common.files;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class AdvertisingSharedPref extends BaseSharedPref {
    /**
     * Returns false until the flag has been saved.
     */
    public static boolean isLimitAdTrackingEnabled() {
        return getSharedPref().getBoolean("GOOGLE_AID_LIMIT_AD_TRACKING_ENABLED", false);
    }

    public static void setLimitAdTrackingEnabled(boolean limitAdTrackingEnabled) {
        getSharedPref().putBoolean("GOOGLE_AID_LIMIT_AD_TRACKING_ENABLED", limitAdTrackingEnabled);
    }
}
