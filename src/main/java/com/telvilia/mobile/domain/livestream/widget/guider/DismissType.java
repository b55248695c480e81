/*
 * Lists the ways a highlight can be dismissed, from NONE to ANY. The static initialiser builds an
 * EnumEntries list once from values(), and getEntries returns that list on each call.
 */
package com.telvilia.mobile.domain.livestream.widget.guider;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DismissType {
    NONE,
    HIGHLIGHT,
    TOOLTIPS,
    BACKGROUND,
    ANY;

    private static final EnumEntries $ENTRIES;

    @NotNull
    public static EnumEntries<DismissType> getEntries() {
        return $ENTRIES;
    }

    DismissType() {
    }

    static {
        DismissType[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }
}
