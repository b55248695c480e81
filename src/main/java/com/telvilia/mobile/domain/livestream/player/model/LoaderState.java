/*
 * Four load states: NONE, LOADING and the two outcomes; getEntries returns one list of all values
 * built once when the enum loads.
 */
package com.telvilia.mobile.domain.livestream.player.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LoaderState {
    NONE,
    LOADING,
    LOADED_FAILED,
    LOADED_SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LoaderState> getEntries() {
        return $ENTRIES;
    }
}
