/*
 * Two-state enum for attached or detached; getEntries returns one Kotlin EnumEntries list, built
 * once from values() and shared by every caller.
 */
package com.telvilia.mobile.commonui.viewstatus;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ViewAttachedStatus {
    ATTACHED,
    DETACHED,
    ;

    private static final EnumEntries<ViewAttachedStatus> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ViewAttachedStatus> getEntries() {
        return entries;
    }
}
