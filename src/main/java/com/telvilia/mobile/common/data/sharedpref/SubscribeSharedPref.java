/*
 * Tooltip state for subscriptions: a disable flag whose setter takes no value, and an exposure
 * count.
 */
package com.telvilia.mobile.common.data.sharedpref;

public interface SubscribeSharedPref extends BaseSharedPreference {
    boolean isDisableTooltip();

    void setDisableTooltip();

    void setTooltipExposureCount(int count);

    int getTooltipExposureCount();
}
