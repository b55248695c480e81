/*
 * Enumerates decoration styles for MLP widgets; TWO_COLUMN_BORDER is the only constant.
 */
package com.telvilia.mobile.domain.mlp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MlpDecorationType {
    TWO_COLUMN_BORDER,
    ;

    /**
     * Built once from values() when the enum class is initialised, so getEntries returns the same
     * read-only list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MlpDecorationType> getEntries() {
        return $ENTRIES;
    }
}
