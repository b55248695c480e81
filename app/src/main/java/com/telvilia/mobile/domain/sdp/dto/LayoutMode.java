/*
 * Enum with one layout constant, VERTICAL_LIST. Its Kotlin EnumEntries list is cached at class
 * load.
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LayoutMode {
    VERTICAL_LIST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LayoutMode> getEntries() {
        // Returns the cached list, so callers share one instance.
        return $ENTRIES;
    }
}
