/*
 * A mutable A/B test list payload: a time string, the list of items, a cache lifetime and a
 * has-fallback flag. ABListFallbackStore reads the list and lifetime when saving, and fills the
 * time and list when rebuilding from cache.
 */
package com.telvilia.mobile.common.abtest.dto;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ABTestResponse implements VO {
    @Nullable
    private String time;
    /**
     * Becomes the fallback cache duration in ABTestSharedPref. It is added to the save time to
     * decide expiry, so zero makes the cache stale after the same millisecond.
     */
    private long expiredABListCacheTimeMS;//in Milliseconds

    @Nullable
    private List<ABTestItemVO> abList;

    private boolean hasFallbackOptions;

    @Nullable
    public List<ABTestItemVO> getAbList() {
        return abList;
    }

    public long getExpiredABListCacheTimeMS() {
        return expiredABListCacheTimeMS;
    }

    @Nullable
    public String getTime() {
        return time;
    }

    public boolean isHasFallbackOptions() {
        return hasFallbackOptions;
    }

    public void setAbList(@Nullable List<ABTestItemVO> abList) {
        this.abList = abList;
    }

    /**
     * The only setter for this flag is marked test-visible, and nothing here reads the flag.
     */
    @VisibleForTesting
    public void setHasFallbackOptions(boolean hasFallbackOptions) {
        this.hasFallbackOptions = hasFallbackOptions;
    }

    public void setTime(@Nullable String time) {
        this.time = time;
    }
}
