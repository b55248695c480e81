/*
 * Two message box sizes, MEDIUM and SMALL, also offered as a cached Kotlin entries list.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MessageBoxType {

    MEDIUM,
    SMALL;

    private static final EnumEntries<MessageBoxType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MessageBoxType> getEntries() {
        return $ENTRIES;
    }
}
