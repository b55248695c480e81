/*
 * Two scroll modes, FIXED and HIDE, with an entries list built once at class load.
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScrollBehavior {
    FIXED,
    HIDE;

    /**
     * Made from values() once; getEntries returns this same list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ScrollBehavior> getEntries() {
        return $ENTRIES;
    }
}
