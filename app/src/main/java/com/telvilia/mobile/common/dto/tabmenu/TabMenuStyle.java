/*
 * Fixed set of tab menu styles; getEntries returns a Kotlin EnumEntries list created once from
 * values(), keeping declaration order.
 */
package com.telvilia.mobile.common.dto.tabmenu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TabMenuStyle {
    DEFAULT,
    RLUX,
    FARFETCH;

    @NotNull
    public static EnumEntries<TabMenuStyle> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
