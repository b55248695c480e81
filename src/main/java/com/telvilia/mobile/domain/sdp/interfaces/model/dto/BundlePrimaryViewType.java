/*
 * Has a single constant, V2, and getEntries returns a Kotlin EnumEntries list built once from
 * values().
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BundlePrimaryViewType {
    V2;
    @NotNull
    public static EnumEntries<BundlePrimaryViewType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
