package com.telvilia.mobile.domain.search.monitoring.logger.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Keyword areas as plain constants. getEntries returns them in declaration order.
 */
public enum KeywordAreaType {
    RC_SCROLL,
    RC_LIST,
    AC_LIST;

    @NotNull
    private static final EnumEntries<KeywordAreaType> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static EnumEntries<KeywordAreaType> getEntries() {
        return entries;
    }
}
