/*
 * Enumerates category footer types, currently a single constant, exposed as a Kotlin entries list.
 */
package com.telvilia.mobile.common.dto.category;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CategoryFooterType {
    SEE_MORE_BUTTON;

    @NotNull
    public static EnumEntries<CategoryFooterType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once when the class initializes, from values(), and getEntries returns this same list
     * on every call.
     */
    private static final EnumEntries<CategoryFooterType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
