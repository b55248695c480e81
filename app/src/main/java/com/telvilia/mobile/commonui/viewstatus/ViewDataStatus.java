/*
 * Two-state enum, PRE_BIND then POST_BIND; getEntries returns one Kotlin EnumEntries list, built
 * once from values() and shared.
 */
package com.telvilia.mobile.commonui.viewstatus;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ViewDataStatus {
    PRE_BIND,
    POST_BIND,
    ;

    private static final EnumEntries<ViewDataStatus> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ViewDataStatus> getEntries() {
        return entries;
    }
}
