/*
 * Enum of the keys that SearchStringResources.getString accepts. $ENTRIES is built once from
 * values(), so getEntries returns the same Kotlin EnumEntries object every time.
 */
package com.telvilia.mobile.domain.search.presentation.resource;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SearchStrings {
    MOVE,
    COUPANG_DETAIL_TEXT_ADD_TO_CART_POPUP,
    COUPANG_DETAIL_TEXT_REMOVE_TO_CART_SNACK_BAR;

    private static final EnumEntries<SearchStrings> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SearchStrings> getEntries() {
        return $ENTRIES;
    }
}
