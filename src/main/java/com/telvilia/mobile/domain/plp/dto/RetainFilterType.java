/*
 * Holds three filter-retention modes, NONE, ROCKET and JIKGU; getEntries returns them in
 * declaration order as a Kotlin EnumEntries list.
 */
package com.telvilia.mobile.domain.plp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RetainFilterType {
    NONE,
    ROCKET,
    JIKGU;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RetainFilterType> getEntries() {
        return $ENTRIES;
    }
}
