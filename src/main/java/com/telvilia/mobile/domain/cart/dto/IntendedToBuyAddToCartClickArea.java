/*
 * Two-valued enum telling whether an add-to-cart click came from the cart or from a bottom sheet.
 */
package com.telvilia.mobile.domain.cart.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum IntendedToBuyAddToCartClickArea {
    CART,
    BOTTOM_SHEET;

    @NotNull
    public static EnumEntries<IntendedToBuyAddToCartClickArea> getEntries() {
        return entries;
    }

    /**
     * Static final, so getEntries hands back the same instance on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.a(values());
}
