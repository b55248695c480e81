/*
 * Lists three reference choices, TARGET, HIGHLIGHT and AUTO. The static initialiser builds an
 * EnumEntries list once from values(), so getEntries always returns that same list.
 */
package com.telvilia.mobile.domain.livestream.widget.guider;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AnchorRefer {
    TARGET,
    HIGHLIGHT,
    AUTO;

    private static final EnumEntries $ENTRIES;

    @NotNull
    public static EnumEntries<AnchorRefer> getEntries() {
        return $ENTRIES;
    }

    AnchorRefer() {
    }

    static {
        AnchorRefer[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }
}
