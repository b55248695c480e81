/*
 * Lists the two actions a keyword attribute can trigger and exposes them as a list.
 */
package com.telvilia.mobile.common.dto.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AttributeActionType {
    REMOVE_RECENT_KEYWORD,
    APPEND_KEYWORD;

    /**
     * Created once from values() and returned unchanged by getEntries.
     */
    private static final EnumEntries<AttributeActionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AttributeActionType> getEntries() {
        return $ENTRIES;
    }
}
