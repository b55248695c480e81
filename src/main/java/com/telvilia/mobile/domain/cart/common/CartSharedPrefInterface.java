/*
 * Contract for persisted cart values: cart, session and pvid strings, a pitch id with its
 * timestamp, tooltip show counts keyed by two strings, expiry times keyed by one string, and a few
 * flags. Most setters have a matching getter, and a count stored with setCartCcidTooltipShowCount
 * is read back by passing the same two keys.
 */
package com.telvilia.mobile.domain.cart.common;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartSharedPrefInterface {
    @Nullable
    String getCarrotPitchId();

    long getCarrotPitchIdTime();

    int getCartCcidTooltipShowCount(@Nullable String firstKey, @Nullable String secondKey);

    @NotNull
    String getCartId();

    boolean getCartItemChanged();

    @NotNull
    String getPrevCarrotBannerNudgeAppLifeCycleId();

    /**
     * Unlike setPvid, this getter takes a key, and the interface does not tie the key to any
     * stored value.
     */
    @NotNull
    String getPvid(@Nullable String key);

    @NotNull
    String getSid();

    long getWowIssuanceExpireTime(@NotNull String key);

    void setCarrotPitchId(@Nullable String pitchId);

    void setCarrotPitchIdTime(@Nullable Long pitchIdTime);

    void setCartCcidTooltipShowCount(@Nullable String firstKey, @Nullable String secondKey, int count);

    void setCartId(@Nullable String cartId);

    void setCartItemChanged(boolean changed);

    void setPrevCarrotBannerNudgeAppLifeCycleId(@NotNull String appLifeCycleId);

    void setPvid(@Nullable String pvid);

    void setShouldShowCartReminderPage(boolean shouldShow);

    void setSid(@NotNull String sid);

    void setWowIssuanceExpireTime(@NotNull String key, long expireTime);
}
