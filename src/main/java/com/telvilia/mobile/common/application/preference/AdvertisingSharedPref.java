/*
 * Reads and writes the limit-ad-tracking flag under one key in the shared preference store,
 * reading false when nothing has been stored.
 */
package com.telvilia.mobile.common.application.preference;

public class AdvertisingSharedPref extends BaseSharedPref {
    public static boolean isLimitAdTrackingEnabled() {
        return getSharedPref().getBoolean("GOOGLE_AID_LIMIT_AD_TRACKING_ENABLED", false);
    }

    public static void setLimitAdTrackingEnabled(boolean enabled) {
        getSharedPref().putBoolean("GOOGLE_AID_LIMIT_AD_TRACKING_ENABLED", enabled);
    }
}
