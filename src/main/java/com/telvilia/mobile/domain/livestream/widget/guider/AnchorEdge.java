/*
 * Lists six edge choices: the four sides, CENTER and AUTO. The static initialiser builds an
 * EnumEntries list once from values(), so getEntries returns that same list on every call.
 */
package com.telvilia.mobile.domain.livestream.widget.guider;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AnchorEdge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CENTER,
    AUTO;

    private static final EnumEntries $ENTRIES;

    @NotNull
    public static EnumEntries<AnchorEdge> getEntries() {
        return $ENTRIES;
    }

    AnchorEdge() {
    }

    static {
        AnchorEdge[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }
}
