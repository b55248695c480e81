/*
 * Lists the ways a recent keyword can be shown on the search home, each paired with an int code
 * equal to its position, 0 through 4.
 */
package com.telvilia.mobile.domain.search.common.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SearchHomeRecentKeywordType {
    RecentKeywordChip(0),
    RecentKeywordServerDriven(1),
    RecentKeywordExpandButton(2),
    RecentKeywordExpandChip(3),
    RecentKeywordSmallImageChip(4);

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final EnumEntries<SearchHomeRecentKeywordType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    SearchHomeRecentKeywordType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<SearchHomeRecentKeywordType> getEntries() {
        return $ENTRIES;
    }
}
