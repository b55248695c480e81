/*
 * Defines two timer display styles, TEXT and BOX. getEntries returns one shared list of both,
 * built once from values() when the enum loads.
 */
package com.telvilia.mobile.domain.notification.push.custom.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TimerStyle {
    TEXT,
    BOX;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TimerStyle> getEntries() {
        return $ENTRIES;
    }
}
