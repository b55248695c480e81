/*
 * Declares the persisted state for A/B test list requests: a last-request time, a success flag,
 * and a fallback cache made of a string payload, a has-fallback flag, a duration and a last-update
 * time. ABListFallbackStore reads and writes the last three cache values in milliseconds.
 */
package com.telvilia.mobile.common.abtest.data.internal.sharedpref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ABTestSharedPref {
    @NotNull
    String getLastABRequestTime();

    boolean isABListRequestSuccess();

    void setLastABRequestTime(@Nullable String time);

    void setABListRequestSuccess(boolean hasResponse);

    @NotNull
    String getABListFallbackCache();

    boolean isABListHasFallbackOptions();

    void setABListFallbackCache(@NotNull String cache);

    long getABListFallbackCacheDuration();

    long getABListFallbackCacheLastUpdateTime();

    void setABListHasFallbackOptions(boolean hasFallbackOptions);

    void setABListFallbackCacheDuration(long duration);

    void setABListFallbackCacheLastUpdateTime(long lastCacheTime);
}
