/*
 * Lists five kinds of change, and also exposes them as Kotlin EnumEntries, built once from
 * values(), so the entries keep declaration order.
 */
package com.telvilia.mobile.common.clickhook.callback;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChangeType {
    ADDED,
    REMOVED,
    VISIBILITY_CHANGED,
    TEXT_CHANGED,
    PROPERTY_CHANGED;
    @NotNull
    private static final EnumEntries<ChangeType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    ChangeType() {
    }
    
    @NotNull
    public static EnumEntries<ChangeType> getEntries() {
        return $ENTRIES;
    }
}
