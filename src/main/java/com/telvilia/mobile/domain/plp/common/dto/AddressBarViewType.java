/*
 * Lists the two address bar layouts and exposes them as a Kotlin EnumEntries list built from
 * values().
 */
package com.telvilia.mobile.domain.plp.common.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AddressBarViewType {
    ADDRESS_BAR,
    ADDRESS_BAR_WITH_PDD;
    @NotNull
    public static EnumEntries<AddressBarViewType> getEntries() {
        return ENTRIES;
    }

    /**
     * Created once during class initialization, so every getEntries call returns the same shared
     * list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
