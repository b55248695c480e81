/*
 * Four button unit kinds: next, add to cart, direct purchase or none. getEntries exposes a cached
 * list of them.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ButtonUnitType {
    NEXT,
    ADD_TO_CART,
    DIRECT_PURCHASE,
    NONE;

    @NotNull
    public static EnumEntries<ButtonUnitType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
}
