/*
 * Names four user preference kinds, covering a discount price, two delivery fee price variants and
 * a shortcut toggle, with getEntries returning a shared list of them.
 */
package com.telvilia.mobile.common.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UserPreferenceType {
    WOW_DISCOUNT_PRICE,
    DELIVERY_FEE_PRICE,
    DELIVERY_FEE_PRICE_V2,
    TOGGLE_SHORTCUT;

    @NotNull
    public static EnumEntries<UserPreferenceType> getEntries() {
        return $ENTRIES;
    }
    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
}
