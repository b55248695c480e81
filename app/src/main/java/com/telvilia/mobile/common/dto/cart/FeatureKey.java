/*
 * Enumerates feature keys and holds a single constant; getEntries returns a list built once from
 * values() when the enum class initializes.
 */
package com.telvilia.mobile.common.dto.cart;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FeatureKey {
    CART_PDD_EXPANSION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FeatureKey> getEntries() {
        return $ENTRIES;
    }
}
