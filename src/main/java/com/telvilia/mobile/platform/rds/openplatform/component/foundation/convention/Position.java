/*
 * Package-private enum of three positions. Each constant passes an int, but the constructor stores
 * nothing, so 0, 1 and 2 cannot be read back; the ordinal happens to give the same numbers.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum Position {
    CENTER(0),
    HEAD(1),
    TAIL(2);

    /**
     * Built once from values() and returned as-is by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    Position(int value) {
    }

    @NotNull
    public static EnumEntries<Position> getEntries() {
        return $ENTRIES;
    }
}
