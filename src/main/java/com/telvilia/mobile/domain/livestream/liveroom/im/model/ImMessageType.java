/*
 * Three message types, ERROR, GROUP and CUSTOM; getEntries hands back a single EnumEntries list
 * made from values() at class initialization.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImMessageType {
    ERROR,
    GROUP,
    CUSTOM;

    @NotNull
    private static final EnumEntries<ImMessageType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ImMessageType> getEntries() {
        return entries;
    }
}
