/*
 * Three states of a sheet: hidden, mid-animation, or expanded.
 */
package com.telvilia.mobile.paybox.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SheetVisibility {
    Hidden,
    Animating,
    Expanded;

    /**
     * Built once at class load; getEntries returns it in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SheetVisibility> getEntries() {
        return $ENTRIES;
    }
}
