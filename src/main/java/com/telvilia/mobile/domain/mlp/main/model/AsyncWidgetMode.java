/*
 * Two loading modes for asynchronous widgets; getEntries returns a Kotlin EnumEntries list built
 * once from values() and kept static.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AsyncWidgetMode {
    AUTOLOAD,
    LAZY;

    private static final EnumEntries<AsyncWidgetMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AsyncWidgetMode> getEntries() {
        return ENTRIES;
    }
}
