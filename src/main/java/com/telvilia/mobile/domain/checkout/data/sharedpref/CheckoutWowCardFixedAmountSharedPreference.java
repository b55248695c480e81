/*
 * Contract for timestamps around the wow-card fixed-amount and usage-promotion widgets: the last
 * exposure, the last clicks and a set of exposure times.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface CheckoutWowCardFixedAmountSharedPreference extends BaseSharedPreference {

    void setWowCardFixedAmountLastExposeTime(long time);
    long getWowCardFixedAmountLastExposeTime();
    void setWowCardFixedAmountWidgetLastClickedTime(long time);
    long getWowCardFixedAmountWidgetLastClickedTime();
    void setWowCardUsagePromotionWidgetLastClickedTime(long time);
    long getWowCardUsagePromotionWidgetLastClickedTime();
    /**
     * Takes a whole set, so adding one time means reading the set, adding to it and writing it
     * back, and a Set drops duplicates.
     */
    void setWowCardFixedAmountWidgetExposedTimestamp(@NotNull Set<Long> set);
    @NotNull
    Set<Long> getWowCardFixedAmountWidgetExposedTimestamps();
}
