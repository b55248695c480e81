/*
 * Four review summary placements: NONE, SIMPLE_TOP, SIMPLE_BOTTOM and SUMMARY_BOTTOM, with a
 * shared entries list.
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReviewSummaryInfoType {
    NONE,
    SIMPLE_TOP,
    SIMPLE_BOTTOM,
    SUMMARY_BOTTOM;

    /**
     * Built once from values(), so getEntries lists NONE first and SUMMARY_BOTTOM last, four
     * entries in all.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReviewSummaryInfoType> getEntries() {
        return $ENTRIES;
    }
}
