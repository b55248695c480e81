/*
 * Five states, one for each TtiLogger hook, in declaration order. getEntries returns Kotlin's
 * EnumEntries list, built once from values().
 */
package com.telvilia.mobile.paybox.foundation.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TtiLoggerState {
    INIT,
    ON_CREATE,
    ON_VIEW_CREATED,
    SUBMIT,
    ON_STOP;

    @NotNull
    public static EnumEntries<TtiLoggerState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
