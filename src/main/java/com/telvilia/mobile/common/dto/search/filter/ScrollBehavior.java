/*
 * Lists scroll modes, each holding a fixed integer flag that getFlags reads back.
 */
package com.telvilia.mobile.common.dto.search.filter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScrollBehavior {
    NO_SCROLL(0),
    SCROLL(3),
    ENTER_ALWAYS(7),
    SHOW_COMPACT(7),
    STICK_TO_TOP(1);

    @NotNull
    private static final EnumEntries<ScrollBehavior> entries = EnumEntriesKt.a(values());
    private final int flags;

    ScrollBehavior(int flags) {
        this.flags = flags;
    }

    public final int getFlags() {
        return flags;
    }

    @NotNull
    public static EnumEntries<ScrollBehavior> getEntries() {
        return entries;
    }
}
