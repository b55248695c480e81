/*
 * Names the four packaging selection styles and exposes them through getEntries as a Kotlin
 * EnumEntries list built once from values(), in declaration order.
 */
package com.telvilia.mobile.domain.checkout.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FreshBagBoxSelectionType {
    FRESH_DELIVERY_FRESH_BAG,
    FRESH_DELIVERY_NORMAL_BOX,
    FRESH_DELIVERY_NORMAL_BOX_V2,
    FRESH_DELIVERY_DROPDOWN_BOX;

    @NotNull
    public static EnumEntries<FreshBagBoxSelectionType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Static fields of an enum are initialized after its constants, so values() already holds all
     * four here; getEntries hands out this one shared list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
