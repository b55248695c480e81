/*
 * Two ways the search entry can be shown. getEntries returns a list of both constants, built once
 * from values() when the enum is loaded.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum SearchEntryMode {
    ICON_ONLY,
    DISPLAY_MODE;

    @NotNull
    public static EnumEntries<SearchEntryMode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
