/*
 * Static preference accessors for home screen state. They hold a first-category-setting flag that
 * defaults to true, a gold box widget exposure time, the main-deal-list flag, and quick category
 * tooltip times kept per divInfo.
 */
package com.telvilia.mobile.domain.home;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class HomeSharedPref extends BaseSharedPref {
    public static boolean isFirstToCategorySetting() {
        return getSharedPref().getBoolean("FIRST_TO_CATEGORY_SETTING", true);
    }

    public static long getGoldBoxWidgetExposureNextTime() {
        return getSharedPref().getLong("GOLD_BOX_WIDGET_EXPOSURE_NEXT_TIME", 0L);
    }

    public static boolean isInitMainDealList() {
        return getSharedPref().getBoolean("INIT_MAIN_DEAL_LIST", false);
    }

    public static long getQuickCategoryTooltipTime(@Nullable final String divInfo) {
        // The key depends on divInfo: null gives "QUICK_CATEGORY_TOOLTIP" and "A" gives
        // "QUICK_CATEGORY_TOOLTIP_A". An empty string gives "QUICK_CATEGORY_TOOLTIP_", a key
        // separate from the null case.
        return getSharedPref().getLong(divInfo != null ? "QUICK_CATEGORY_TOOLTIP_" + divInfo : "QUICK_CATEGORY_TOOLTIP", 0L);
    }

    public static void setFirstToCategorySetting(final boolean isFirstToCategorySetting) {
        getSharedPref().saveBoolean("FIRST_TO_CATEGORY_SETTING", isFirstToCategorySetting);
    }

    public static void setGoldBoxWidgetExposureNextTime(final long time) {
        getSharedPref().saveLong("GOLD_BOX_WIDGET_EXPOSURE_NEXT_TIME", time);
    }

    public static void setInitMainDealList(final boolean initMainDealList) {
        // Writes with putBoolean, whereas the other setters here call saveBoolean or saveLong.
        getSharedPref().putBoolean("INIT_MAIN_DEAL_LIST", initMainDealList);
    }

    public static void  setQuickCategoryTooltipTime(@Nullable final String divInfo, final long time) {
        // Reads and writes build the key the same way, so a time saved for one divInfo is read
        // back only with that same divInfo.
        getSharedPref().saveLong(divInfo != null ? "QUICK_CATEGORY_TOOLTIP_" + divInfo : "QUICK_CATEGORY_TOOLTIP", time);
    }
}
