/*
 * Lists gradient kinds, of which only LINEAR exists; getEntries returns a Kotlin EnumEntries list
 * built once from values().
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GradientType {
    LINEAR,
    ;

    @NotNull
    public static EnumEntries<GradientType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
