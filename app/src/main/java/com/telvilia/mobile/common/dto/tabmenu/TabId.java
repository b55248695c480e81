/*
 * Fixed set of tab identifiers; getEntries returns them as a Kotlin EnumEntries list built once
 * from values(), in declaration order.
 */
package com.telvilia.mobile.common.dto.tabmenu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TabId {
    HOME,
    CATEGORY,
    SEARCH,
    COMPASS,
    MYCOUPANG,
    NOTIFICATION,
    CART;

    @NotNull
    public static EnumEntries<TabId> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
