/*
 * Three tab states with a Kotlin EnumEntries list, built once from values() and returned by
 * getEntries.
 */
package com.telvilia.mobile.common.dto.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BatchTabState {
    INIT,
    CLICK_REQUEST,
    DONE
    ;
    @NotNull
    public static EnumEntries<BatchTabState> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
