/*
 * Names the two tooltip layouts, a multi-circle and a single-circle timer tooltip; getEntries
 * returns the list built once from values() at class initialization.
 */
package com.telvilia.mobile.common.dto.cart;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TooltipViewType {
    MULTI_CIRCLE_TIMER_TOOLTIP,
    SINGLE_CIRCLE_TIMER_TOOLTIP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TooltipViewType> getEntries() {
        return $ENTRIES;
    }
}
