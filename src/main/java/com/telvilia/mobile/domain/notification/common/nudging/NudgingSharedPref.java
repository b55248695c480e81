/*
 * Persists nudging data in the shared preference obtained from BaseSharedPref. Each stored key is
 * built by appending the caller's key to one of two fixed prefixes, one for refresh dates and one
 * for hit counts, so the two values for the same caller key never share a preference entry.
 */
package com.telvilia.mobile.domain.notification.common.nudging;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class NudgingSharedPref extends BaseSharedPref {

    /**
     * Joined to the caller key by plain concatenation with no separator; for example, key "A" is
     * stored under "BOTTOM_NUDGING_REFRESH_DATEA".
     */
    private static final String KEY_REFRESH_DATE = "BOTTOM_NUDGING_REFRESH_DATE";
    private static final String KEY_HIT_COUNT = "BOTTOM_NUDGING_HIT_COUNT";

    public static long getRefreshDate(String key) {
        // An unset entry reads as 0L.
        return BaseSharedPref.getSharedPref().getLong(KEY_REFRESH_DATE + key, 0L);
    }

    public static void setRefreshDate(String key, long date) {
        BaseSharedPref.getSharedPref().putLong(KEY_REFRESH_DATE + key, date);
    }

    public static int getHitCount(String key) {
        // An unset entry reads as 0.
        return BaseSharedPref.getSharedPref().getInt(KEY_HIT_COUNT + key, 0);
    }

    public static void setHitCount(String key, int hitCount) {
        BaseSharedPref.getSharedPref().putInt(KEY_HIT_COUNT + key, hitCount);
    }
}
