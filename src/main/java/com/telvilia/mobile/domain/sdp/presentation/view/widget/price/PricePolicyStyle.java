/*
 * Two price policy layouts. getEntries returns a single list, built once from values() at class
 * initialisation.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PricePolicyStyle {
    DEFAULT_LAYOUT,
    ROW_LAYOUT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PricePolicyStyle> getEntries() {
        return $ENTRIES;
    }
}
