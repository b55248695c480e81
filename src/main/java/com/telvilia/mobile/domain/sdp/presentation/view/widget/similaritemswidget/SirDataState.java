/*
 * Lists three data states. $ENTRIES is built once from values() in declaration order: NO_DATA,
 * then CF_LOGGING_ONLY, then HAS_DATA. getEntries returns that same shared list on every call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SirDataState {
    /**
     * Declaration order fixes each ordinal, so inserting or reordering values changes the ordinals
     * and the entries order.
     */
    NO_DATA,
    CF_LOGGING_ONLY,
    HAS_DATA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SirDataState> getEntries() {
        return $ENTRIES;
    }
}
