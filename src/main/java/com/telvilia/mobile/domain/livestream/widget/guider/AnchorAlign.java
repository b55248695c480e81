/*
 * Lists four alignment choices, including AUTO. The static initialiser builds an EnumEntries list
 * once from values(), so getEntries returns that same list on every call.
 */
package com.telvilia.mobile.domain.livestream.widget.guider;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AnchorAlign {
    START,
    CENTER,
    END,
    AUTO;

    private static final EnumEntries $ENTRIES;

    @NotNull
    public static EnumEntries<AnchorAlign> getEntries() {
        return $ENTRIES;
    }

    AnchorAlign() {
    }

    static {
        AnchorAlign[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }
}
