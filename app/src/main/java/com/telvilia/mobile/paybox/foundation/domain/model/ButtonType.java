/*
 * Four button styles, CTA, OUTLINED, PLAIN and TEXT, also offered as a Kotlin entries list.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ButtonType {

    CTA,
    OUTLINED,
    PLAIN,
    TEXT;

    /**
     * Built once at class load and returned as is by getEntries.
     */
    private static final EnumEntries<ButtonType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ButtonType> getEntries() {
        return $ENTRIES;
    }
}
