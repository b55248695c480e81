/*
 * Four constants for a position within a section: first, middle, last and single. getEntries
 * returns them as an EnumEntries list in declaration order.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DemandViewType {
    SECTION_FIRST,
    SECTION_MIDDLE,
    SECTION_LAST,
    SECTION_SINGLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DemandViewType> getEntries() {
        return $ENTRIES;
    }
}
