/*
 * Singleton that reads and writes one integer counter in the shared preference store exposed by
 * its base class, under a single fixed key.
 */
package com.telvilia.mobile.commonui.sharedpreferences;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

import org.jetbrains.annotations.NotNull;

public final class FashionTooltipSharedPref extends BaseSharedPref {
    @NotNull
    public static final FashionTooltipSharedPref INSTANCE = new FashionTooltipSharedPref();

    private FashionTooltipSharedPref() {
    }

    /**
     * Returns 0 when the key has never been written.
     */
    public final int getFashionTooltipCount() {
        return BaseSharedPref.getSharedPref().getInt("SEARCH_FASHION_TOOLTIP_COUNT", 0);
    }

    public final void setFashionTooltipCount(int count) {
        BaseSharedPref.getSharedPref().putInt("SEARCH_FASHION_TOOLTIP_COUNT", count);
    }
}
