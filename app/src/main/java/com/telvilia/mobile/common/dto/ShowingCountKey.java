/*
 * Enum with a single key naming a count of finished similar-style button animations; getEntries
 * hands out a list created once from values().
 */
package com.telvilia.mobile.common.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShowingCountKey {
    SIMILAR_STYLE_BUTTON_ANIMATION_FINISHED_COUNT;

    @NotNull
    public static EnumEntries<ShowingCountKey> getEntries() {
        return $ENTRIES;
    }
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
