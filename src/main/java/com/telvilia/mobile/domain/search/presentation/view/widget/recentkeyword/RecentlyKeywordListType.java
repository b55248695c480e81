/*
 * Lists two types for the recent keyword list, DEFAULT and VERTICAL_10, and exposes them as a
 * Kotlin EnumEntries list built once from values().
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.recentkeyword;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RecentlyKeywordListType {
    DEFAULT,
    VERTICAL_10;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RecentlyKeywordListType> getEntries() {
        return $ENTRIES;
    }
}
