/*
 * Five button sizes ordered from X_LARGE down to X_SMALL.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ButtonSize {

    X_LARGE,
    LARGE,
    MEDIUM,
    SMALL,
    X_SMALL;

    /**
     * Built once from values(), so getEntries returns the same list on each call.
     */
    private static final EnumEntries<ButtonSize> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ButtonSize> getEntries() {
        return $ENTRIES;
    }
}
