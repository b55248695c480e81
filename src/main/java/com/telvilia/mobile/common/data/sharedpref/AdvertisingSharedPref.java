package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton wrapper over the default shared preference store for the ad tracking limit flag.
 */
public final class AdvertisingSharedPref extends BaseSharedPref {

    @NotNull
    public static final AdvertisingSharedPref INSTANCE = new AdvertisingSharedPref();

    /**
     * 구글 ID 광고 추적 제한 플래그
     */
    private static final String GOOGLE_AID_LIMIT_AD_TRACKING_ENABLED = "GOOGLE_AID_LIMIT_AD_TRACKING_ENABLED";

    /**
     * Private, so INSTANCE is the only way in.
     */
    private AdvertisingSharedPref() {
    }

    // 구글 ID 광고 추적 제한 플래그 조회
    public boolean isGoogleAidLimitAdTrackingEnabled() {
        // Reads as false when the flag was never stored.
        return getSharedPref().getBoolean(AdvertisingSharedPref.GOOGLE_AID_LIMIT_AD_TRACKING_ENABLED, false);
    }

    // 구글 ID 광고 추적 제한 플래그 저장
    public void setGoogleAidLimitAdTrackingEnabled(final boolean isLimitAdTrackingEnabled) {
        // Must use the same key as the read above.
        getSharedPref().commitBoolean(AdvertisingSharedPref.GOOGLE_AID_LIMIT_AD_TRACKING_ENABLED, isLimitAdTrackingEnabled);
    }

}
