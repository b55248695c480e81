/*
 * Enumerates four ways a header search bar can be shown, and exposes them to Kotlin-style callers
 * as an EnumEntries list built once from values().
 */
package com.telvilia.mobile.common.dto.category;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SearchBarDisplayMode {
    TITLE_BAR_BUTTON,
    FIXED_TITLE_BAR_BUTTON,
    COLLAPSIBLE_SEARCH_BAR,
    COLLAPSIBLE_TITLE_BAR;

    @NotNull
    public static EnumEntries<SearchBarDisplayMode> getEntries() {
        return $ENTRIES;
    }
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
