/*
 * Static read and write helpers over BaseSharedPref's shared preferences for guide state. They
 * cover whether permission was accepted, which guides were shown, when the push guide last
 * appeared, and whether the first push guide was opened. Before any write, the keys read as false,
 * an empty string or 0.
 */
package com.telvilia.mobile.domain.home;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class GuideSharedPref extends BaseSharedPref {
    public static boolean isAcceptPermission() {
        return getSharedPref().getBoolean("ACCEPT_PERMISSION", false);
    }

    public static String getDisplayedGuides() {
        // All displayed guides are kept in one string, whose format is left to the callers.
        return getSharedPref().getString("DISPLAYED_GUIDES", "");
    }

    public static long getLastPushGuideDisplayedTime() {
        return getSharedPref().getLong("LAST_PUSH_GUIDE_DISPLAYED_TIME", 0L);
    }

    public static boolean isOpenFirstPushGuide() {
        return getSharedPref().getBoolean("OPEN_FIRST_PUSH_GUIDE", false);
    }

    public static void setAcceptPermission(final boolean accept) {
        getSharedPref().putBoolean("ACCEPT_PERMISSION", accept);
    }

    public static void setDisplayedGuides(final String displayedGuides) {
        getSharedPref().putString("DISPLAYED_GUIDES", displayedGuides);
    }

    /**
     * The time is stored as a raw long; a read before any write returns 0.
     */
    public static void setLastPushGuideDisplayedTime(final long time) {
        getSharedPref().putLong("LAST_PUSH_GUIDE_DISPLAYED_TIME", time);
    }

    public static void setOpenFirstPushGuide(final boolean value) {
        getSharedPref().putBoolean("OPEN_FIRST_PUSH_GUIDE", value);
    }

    public static void setShowGnbEducation(final boolean showGnbEducation) {
        getSharedPref().putBoolean("SHOW_GNB_EDUCATION", showGnbEducation);
    }
}
