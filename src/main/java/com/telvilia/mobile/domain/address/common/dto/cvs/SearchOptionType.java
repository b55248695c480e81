/*
 * Search options for the CVS list, each carrying a fixed log value string returned by getLogValue.
 * getEntries exposes the constants as a list built once from values().
 */
package com.telvilia.mobile.domain.address.common.dto.cvs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SearchOptionType {

    NEAR_HOME("findNearHome"),

    NEAR_WORK("findNearWork"),

    NEAR_OTHER("findNearOtherAddress"),

    RECENT_SELECTED("seeRecentlySelectedCVS");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set only by the constructor, so each constant's log value never changes.
     */
    @NotNull
    private final String logValue;

    SearchOptionType(String logValue) {
        this.logValue = logValue;
    }

    @NotNull
    public final String getLogValue() {
        return this.logValue;
    }

    @NotNull
    public static EnumEntries<SearchOptionType> getEntries() {
        return $ENTRIES;
    }
}
