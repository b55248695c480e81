/*
 * Lists bubble kinds, of which WOW_DISCOVERY is the only one. getEntries returns the constants as
 * a list built once from values() when the class loads.
 */
package com.telvilia.mobile.domain.notification.interfaces.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BubbleType {
    WOW_DISCOVERY
    ;

    @NotNull
    private static final EnumEntries<BubbleType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BubbleType> getEntries() {
        return $ENTRIES;
    }
}
