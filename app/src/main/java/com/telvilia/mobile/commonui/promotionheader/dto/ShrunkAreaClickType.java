/*
 * Lists the click types for the shrunk area, EXPAND, LANDING and NO_ACTION, and exposes them as a
 * list of entries built once from values().
 */
package com.telvilia.mobile.commonui.promotionheader.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShrunkAreaClickType {
    EXPAND, LANDING, NO_ACTION;
    @NotNull
    public static EnumEntries<com.telvilia.mobile.commonui.promotionheader.dto.ShrunkAreaClickType> getEntries() {
        return entries;
    }

    /**
     * This list is computed once, and getEntries() hands out this same instance.
     */
    private static final EnumEntries<com.telvilia.mobile.commonui.promotionheader.dto.ShrunkAreaClickType> entries = EnumEntriesKt.enumEntries(values());
}
