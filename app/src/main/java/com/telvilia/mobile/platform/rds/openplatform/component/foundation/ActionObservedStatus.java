/*
 * Two-state flag, Observed or None. getEntries returns one EnumEntries list, created from values()
 * during static initialization.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ActionObservedStatus {

    Observed,
    None;

    public static @NotNull EnumEntries<ActionObservedStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
