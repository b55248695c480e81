/*
 * Names two placeholder kinds, NONE and a product-list carousel variant, and getEntries returns a
 * list of them built once from values().
 */
package com.telvilia.mobile.common.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlaceHolderType {
    NONE,
    PLACEHOLDER_PRODUCT_LIST_CAROUSEL_WITH_MESSAGE_BOX_HEADER;

    @NotNull
    public static EnumEntries<PlaceHolderType> getEntries() {
        return $ENTRIES;
    }
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
