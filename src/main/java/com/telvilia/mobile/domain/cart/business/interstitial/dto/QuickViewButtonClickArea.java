/*
 * Lists two click areas, BUTTON and WIDGET_ITEM. getEntries returns them as a Kotlin EnumEntries
 * list that is built once from values().
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum QuickViewButtonClickArea {
    BUTTON,
    WIDGET_ITEM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<QuickViewButtonClickArea> getEntries() {
        return $ENTRIES;
    }
}
