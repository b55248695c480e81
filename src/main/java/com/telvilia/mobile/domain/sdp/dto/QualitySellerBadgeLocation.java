/*
 * Lists two badge positions and exposes them as a Kotlin EnumEntries list that is built once from
 * values().
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum QualitySellerBadgeLocation {
    DEFAULT,
    END_OF_SELLER_SCORE;

    /**
     * Built at class load, so getEntries returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<QualitySellerBadgeLocation> getEntries() {
        return $ENTRIES;
    }
}
