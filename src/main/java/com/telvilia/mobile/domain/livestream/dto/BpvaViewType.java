/*
 * Fixed set of video ad view types, with a cached entries list.
 */
package com.telvilia.mobile.domain.livestream.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BpvaViewType {
    SSVA_SCALE_INSIDE_BRAND_VIDEO_ADS,
    GW_MID_MULTI_VIDEO_ADS,
    GW_C3_VIDEO_ADS,
    GW_MID_VIDEO_ADS,
    GW_C3_MULTI_BRAND_VIDEO_ADS,
    GW_C3_MULTI_PRODUCT_VIDEO_ADS,
    SSVA_BRAND_VIDEO_ADS,
    SSVA_PRODUCT_VIDEO_ADS;

    /**
     * Built once from values() when the class loads, so every getEntries call returns this same
     * object.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<BpvaViewType> getEntries() {
        return ENTRIES;
    }
}
