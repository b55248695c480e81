/*
 * Keys under which AtfScrollerLayoutManager records bottom component heights. getEntries returns
 * one list built once from values(), in declaration order.
 */
package com.telvilia.mobile.domain.sdp.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BottomComponentKeys {
    TAB_MENU, BOTTOM_BUTTON;

    private static final EnumEntries<BottomComponentKeys> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BottomComponentKeys> getEntries() {
        return $ENTRIES;
    }
}
