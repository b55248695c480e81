/*
 * Lists the four player SDK init states and exposes them as a Kotlin EnumEntries list.
 */
package com.telvilia.mobile.domain.livestream.initializer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlayerSdkInitState {
    IDLE, FAILURE, PENDING, SUCCESS;

    /**
     * Built once from values() when the class loads, so getEntries returns the same shared list on
     * every call.
     */
    private static final EnumEntries<PlayerSdkInitState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PlayerSdkInitState> getEntries() {
        return $ENTRIES;
    }
}
