/*
 * Two section states, expanded or collapsed, that can be tested against a boolean flag.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ExpandableType {

    SECTION_EXPANDED,
    SECTION_COLLAPSED;

    private static final EnumEntries<ExpandableType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * True only when flag and state agree. For example, match(true) on SECTION_EXPANDED is true,
     * and match(true) on SECTION_COLLAPSED is false.
     */
    public final boolean match(boolean z) {
        return (z && this == SECTION_EXPANDED) || (!z && this == SECTION_COLLAPSED);
    }

    @NotNull
    public static EnumEntries<ExpandableType> getEntries() {
        return $ENTRIES;
    }
}
