/*
 * Enum with the constants REACHED and NOT_REACHED; getEntries returns a Kotlin EnumEntries list
 * built once from values() and kept in a static field.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TopExpandThresholdState {
    REACHED,
    NOT_REACHED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TopExpandThresholdState> getEntries() {
        return entries;
    }
}
