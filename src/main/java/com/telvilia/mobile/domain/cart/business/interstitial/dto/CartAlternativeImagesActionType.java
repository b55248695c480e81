/*
 * Lists two action kinds, SDP and BOTTOM_SHEET, and exposes them as a Kotlin EnumEntries list.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CartAlternativeImagesActionType {
    SDP,
    BOTTOM_SHEET;

    /**
     * Built once at class load from values(), so getEntries returns the same shared list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CartAlternativeImagesActionType> getEntries() {
        return $ENTRIES;
    }
}
