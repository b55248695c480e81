/*
 * Static accessors for guide and permission state kept in the shared preference store: push-guide
 * flags, a string of displayed guides, a GNB education flag, permission acceptance and the last
 * push-guide display time.
 */
package com.telvilia.mobile.common.application.preference;

public class CommonGuideSharedPref extends BaseSharedPref {

    public static void setOpenFirstPushGuide(boolean canShow) {
        getSharedPref().putBoolean("OPEN_FIRST_PUSH_GUIDE", canShow);
    }

    public static boolean isOpenFirstPushGuide() {
        // False until setOpenFirstPushGuide has stored a value.
        return getSharedPref().getBoolean("OPEN_FIRST_PUSH_GUIDE", false);
    }

    public static void setDisplayedGuides(String displayedGuides) {
        getSharedPref().putString("DISPLAYED_GUIDES", displayedGuides);
    }

    public static String getDisplayedGuides() {
        // Empty string when no guides have been recorded.
        return getSharedPref().getString("DISPLAYED_GUIDES", "");
    }

    public static boolean isShowGnbEducation() {
        return getSharedPref().getBoolean("SHOW_GNB_EDUCATION", false);
    }

    public static void setShowGnbEducation(boolean isShow) {
        getSharedPref().putBoolean("SHOW_GNB_EDUCATION", isShow);
    }

    public static void setAcceptPermission(boolean accept) {
        getSharedPref().putBoolean("ACCEPT_PERMISSION", accept);
    }

    public static boolean isAcceptPermission() {
        // False until acceptance is stored.
        return getSharedPref().getBoolean("ACCEPT_PERMISSION", false);
    }

    public static long getLastPushGuideDisplayedTime() {
        // 0L means no display time has been stored yet.
        return getSharedPref().getLong("LAST_PUSH_GUIDE_DISPLAYED_TIME", 0L);
    }

    public static void setLastPushGuideDisplayedTime(long time) {
        getSharedPref().putLong("LAST_PUSH_GUIDE_DISPLAYED_TIME", time);
    }
}
