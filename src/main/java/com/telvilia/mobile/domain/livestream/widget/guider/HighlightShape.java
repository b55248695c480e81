/*
 * Lists three highlight shapes, RECTANGLE, CIRCLE and CUSTOM. The static initialiser builds an
 * EnumEntries list once from values(), so getEntries returns the same list on each call.
 */
package com.telvilia.mobile.domain.livestream.widget.guider;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HighlightShape {
    RECTANGLE,
    CIRCLE,
    CUSTOM;

    private static final EnumEntries $ENTRIES;

    @NotNull
    public static EnumEntries<HighlightShape> getEntries() {
        return $ENTRIES;
    }

    HighlightShape() {
    }

    static {
        HighlightShape[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }
}
