/*
 * Four message levels, declared DEFAULT, NORMAL, HIGH, LOW; getEntries returns one EnumEntries
 * built from values() when the class initializes.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImMessageLevel {
    DEFAULT,
    NORMAL,
    HIGH,
    LOW;

    @NotNull
    private static final EnumEntries<ImMessageLevel> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ImMessageLevel> getEntries() {
        return entries;
    }
}
