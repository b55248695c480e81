/*
 * Enum of media kinds. Its only behavior is isImage, which checks an A/B test flag to decide
 * whether GIF_IMAGE counts as an image.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.common.module.CommonABTestMap;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MediaType {
    IMAGE,
    GIF_IMAGE,
    VIDEO,
    REVIEW,
    SELLING_POINT,
    SIMILAR_PRODUCT,
    REVIEW_SUMMARY,
    KEY_HIGHLIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    // GIF_IMAGE only counts as an image while the A/B test flag is on
    public final boolean isImage() {
        // The flag is queried on each call, not cached. IMAGE gives true in both branches, and
        // VIDEO through KEY_HIGHLIGHT give false in both. Only GIF_IMAGE's result depends on the
        // flag.
        return CommonABTestMap.Companion.isGifImageEnabled() ? this == IMAGE || this == GIF_IMAGE : this == IMAGE;
    }

    @NotNull
    public static EnumEntries<MediaType> getEntries() {
        return $ENTRIES;
    }
}
