/*
 * Enum with three decision states: agreed, disagreed and not yet decided.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum STATUS {
    AGREED,
    DISAGREED,
    NOT_DECIDED;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<STATUS> getEntries() {
        return $ENTRIES;
    }
}
