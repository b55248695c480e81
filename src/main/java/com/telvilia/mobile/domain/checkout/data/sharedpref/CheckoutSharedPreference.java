/*
 * Injectable contract for checkout preferences: the last payment update time, per-code
 * post-checkout counts, two tooltip and use-all-points flags, the address type, the merge-bundle
 * count and getSid.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unused","WeakerAccess"})
public interface CheckoutSharedPreference extends BaseSharedPreference {

    @Nullable
    String getLastPaymentUpdateTime();

    void setLastPaymentUpdateTime(@NotNull String time);

    // Counts are kept per post-checkout code, so each code has its own tally, and the code may be
    // null.
    int getPostCheckoutPerformCount(@Nullable String postCheckoutCode, int defaultValue);

    void setPostCheckoutPerformCount(@Nullable String postCheckoutCode, int value);

    boolean getCoupangDayTooltip(boolean defaultValue);

    void setCoupangDayTooltip(boolean isShown);

    boolean getUseAllPointAlways(boolean defaultValue);

    void setUseAllPointAlways(boolean isUseAll);

    int getCheckoutAddressType(final int defValue);

    void setCheckoutAddressType(final int selectedType);

    int getMergeDeliveryBundleCount(int defaultValue);

    void setMergeDeliveryBundleCount(int count);

    @NotNull
    String getSid();
}
