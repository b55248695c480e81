/*
 * Enum with one constant, ALMOST_SOLD_OUT, naming a kind of floating nudge content.
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FloatingNudgeContentType {
    ALMOST_SOLD_OUT;

    /**
     * Built once at class load from values(). getEntries returns this same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FloatingNudgeContentType> getEntries() {
        return $ENTRIES;
    }
}
