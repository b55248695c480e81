/*
 * Sale price placement relative to the original price, either under it or next to it, with a
 * shared entries list.
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SalePricePosition {
    UNDER_ORIGINAL_PRICE,
    NEXT_TO_ORIGINAL_PRICE;

    /**
     * Made once from values(), so getEntries returns UNDER_ORIGINAL_PRICE then
     * NEXT_TO_ORIGINAL_PRICE.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SalePricePosition> getEntries() {
        return $ENTRIES;
    }
}
