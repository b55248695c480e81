/*
 * Enumerates two badge identifiers and exposes them through an EnumEntries list cached from
 * values() when the class loads.
 */
package com.telvilia.mobile.common.dto.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BadgeId {
    FRESH_PREMIUM,
    DEFAULT_BENEFIT_CASH_SAVE;

    @NotNull
    private static final EnumEntries<BadgeId> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BadgeId> getEntries() {
        return entries;
    }
}
