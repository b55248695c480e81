/*
 * Names three modes: DEFAULT_DATA, SHRINK_BANNER and EXPAND_BANNER. getEntries returns them as a
 * list built once when the class loads.
 */
package com.telvilia.mobile.domain.notification.interfaces.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PushTargetMode {
    DEFAULT_DATA,
    SHRINK_BANNER,
    EXPAND_BANNER;

    @NotNull
    private static final EnumEntries<PushTargetMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PushTargetMode> getEntries() {
        return $ENTRIES;
    }
}
