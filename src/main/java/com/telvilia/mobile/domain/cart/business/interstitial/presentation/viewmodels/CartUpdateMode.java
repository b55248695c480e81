/*
 * Lists four kinds of cart change and exposes them as an EnumEntries list that is built once from
 * values() when the class loads.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CartUpdateMode {
    ADD_TO_CART,
    REMOVE_FROM_CART,
    UPDATE_QUANTITY,
    OTHER;

    @NotNull
    private static final EnumEntries<CartUpdateMode> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CartUpdateMode> getEntries() {
        return entries;
    }
}
