/*
 * Enumerates four timer view states and caches them once in a Kotlin EnumEntries list that
 * getEntries returns.
 */
package com.telvilia.mobile.domain.notification.push.custom.timer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TimerViewState {
    NONE,
    EXPIRED,
    WAITING,
    COUNTING;

    private static final EnumEntries<TimerViewState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TimerViewState> getEntries() {
        return $ENTRIES;
    }
}
