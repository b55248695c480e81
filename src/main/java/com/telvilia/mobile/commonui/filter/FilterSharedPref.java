/*
 * Keeps two filter tooltip settings in the shared preference store reached through BaseSharedPref:
 * a FILTER_TOOLTIP boolean and a counter of discount range tooltip displays. Every member is
 * static, so INSTANCE is only needed where an object reference is required.
 */
package com.telvilia.mobile.commonui.filter;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

import org.jetbrains.annotations.NotNull;

public final class FilterSharedPref extends BaseSharedPref {
    @NotNull
    public static final FilterSharedPref INSTANCE;

    private FilterSharedPref() {
    }

    public static final void hideFilterTooltip() {
        BaseSharedPref.getSharedPref().putBoolean("FILTER_TOOLTIP", false);
    }

    public static final void showFilterTooltip() {
        BaseSharedPref.getSharedPref().putBoolean("FILTER_TOOLTIP", true);
    }

    /**
     * Returns 0 when the count was never written.
     */
    public static final int getDiscountRangeTooltipShownCount() {
        return BaseSharedPref.getSharedPref().getInt("DISCOUNT_RANGE_TOOL_TIP_SHOWN_COUNT", 0);
    }

    /**
     * Reads the stored count and writes it back plus one; with nothing stored yet, the first call
     * stores 0 + 1 = 1.
     */
    public static final void incrementDiscountRangeTooltipShownCount() {
        int getShownCount = getDiscountRangeTooltipShownCount();
        BaseSharedPref.getSharedPref().putInt("DISCOUNT_RANGE_TOOL_TIP_SHOWN_COUNT", getShownCount + 1);
    }

    /**
     * Returns true when nothing was stored, true after showFilterTooltip and false after
     * hideFilterTooltip.
     */
    public static final boolean isFilterTooltipShown() {
        return BaseSharedPref.getSharedPref().getBoolean("FILTER_TOOLTIP", true);
    }

    static {
        INSTANCE = new FilterSharedPref();
    }
}
