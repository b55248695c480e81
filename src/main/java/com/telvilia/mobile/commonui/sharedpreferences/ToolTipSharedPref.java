/*
 * Singleton that stores one integer counter under a fixed key in the shared preference store
 * obtained through its base class.
 */
package com.telvilia.mobile.commonui.sharedpreferences;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

import org.jetbrains.annotations.NotNull;

public final class ToolTipSharedPref extends BaseSharedPref {
    @NotNull
    public static final ToolTipSharedPref INSTANCE = new ToolTipSharedPref();

    private ToolTipSharedPref() {
    }

    /**
     * Falls back to 0 when no value has been saved yet.
     */
    public final int getFbiSeeMoreOptionTooltipCount() {
        return BaseSharedPref.getSharedPref().getInt("FBI_SEE_MORE_OPTION_TOOLTIP_COUNT", 0);
    }

    /**
     * Overwrites the stored counter with the given value.
     */
    public final void setFbiSeeMoreOptionTooltipCount(int count) {
        BaseSharedPref.getSharedPref().setInt("FBI_SEE_MORE_OPTION_TOOLTIP_COUNT", count);
    }
}
