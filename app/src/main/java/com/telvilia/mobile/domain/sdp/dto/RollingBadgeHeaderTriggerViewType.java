/*
 * View types ROOT and PRICE for a rolling badge header trigger, with a shared entries list.
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RollingBadgeHeaderTriggerViewType {
    ROOT,
    PRICE;

    /**
     * Built once from values() at class load, so ROOT comes first and PRICE second in getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RollingBadgeHeaderTriggerViewType> getEntries() {
        return $ENTRIES;
    }
}
