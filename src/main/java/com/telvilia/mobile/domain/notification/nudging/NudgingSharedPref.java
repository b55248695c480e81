/*
 * Saves a per-tab bottom-nudging refresh time in milliseconds and hit count through
 * BaseSharedPref's shared preferences. The tab is appended to each key, so tab "home" writes
 * BOTTOM_NUDGING_HIT_COUNThome.
 */
package com.telvilia.mobile.domain.notification.nudging;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

public class NudgingSharedPref extends BaseSharedPref {
    public static void setRefreshDate(final String tab, final long dateInMilli) {
        getSharedPref().putLong("BOTTOM_NUDGING_REFRESH_DATE" + tab, dateInMilli);
    }

    public static void setHitCount(final String tab, final int hitCount) {
        getSharedPref().putInt("BOTTOM_NUDGING_HIT_COUNT" + tab, hitCount);
    }
}
