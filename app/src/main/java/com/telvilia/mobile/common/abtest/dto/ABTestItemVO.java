/*
 * An immutable value pairing an integer A/B test key with a chosen option and an optional fallback
 * option, either of which may be null.
 */
package com.telvilia.mobile.common.abtest.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class ABTestItemVO implements VO {
    ////////////////////////////////
    // KEY  : AB Test
    // option : AB TEST option (vrersion)
    ////////////////////////////////


    private final int key;
    @Nullable
    private final String option;
    @Nullable
    private final String fallbackOption;

    /**
     * Leaves fallbackOption null. ABListFallbackStore.saveFallbackCache drops the whole save if
     * any item lacks a fallback option, so items built this way never reach the cache.
     */
    public ABTestItemVO(int key, @Nullable String option) {
        this(key, option, null);
    }

    public ABTestItemVO(int key, @Nullable String option, @Nullable String fallbackOption) {
        this.key = key;
        this.option = option;
        this.fallbackOption = fallbackOption;
    }

    public int getKey() {
        return key;
    }

    @Nullable
    public String getOption() {
        return option;
    }

    @Nullable
    public String getFallbackOption() {
        return fallbackOption;
    }
}
