/*
 * Lists the eight gradient directions, from TOB_BOTTOM to BOTTOM_RIGHT_TOP_LEFT; getEntries
 * returns them in declaration order through a Kotlin EnumEntries list built once from values().
 */
package com.telvilia.mobile.domain.plp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GradientOrientation {
    TOB_BOTTOM,
    BOTTOM_TOP,
    LEFT_RIGHT,
    RIGHT_LEFT,
    TOP_LEFT_BOTTOM_RIGHT,
    TOP_RIGHT_BOTTOM_LEFT,
    BOTTOM_LEFT_TOP_RIGHT,
    BOTTOM_RIGHT_TOP_LEFT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GradientOrientation> getEntries() {
        return $ENTRIES;
    }
}
