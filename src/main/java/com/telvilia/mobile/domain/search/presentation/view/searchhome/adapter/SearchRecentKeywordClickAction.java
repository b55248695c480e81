/*
 * Lists the two actions on a recent keyword, clicking it or deleting it, and exposes them as an
 * EnumEntries list built once from values().
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SearchRecentKeywordClickAction {
    CLICK,
    DELETE;

    private static final EnumEntries<SearchRecentKeywordClickAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SearchRecentKeywordClickAction> getEntries() {
        return $ENTRIES;
    }
}
