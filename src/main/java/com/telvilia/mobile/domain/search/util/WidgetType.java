/*
 * Enum with one constant, PRODUCT_UNIT; getEntries returns one list built when the class loads,
 * unlike values(), which copies an array on each call.
 */
package com.telvilia.mobile.domain.search.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WidgetType {
    PRODUCT_UNIT;
    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    @NotNull
    public static EnumEntries<WidgetType> getEntries() {
        return $ENTRIES;
    }
}
