/*
 * Six widget statuses declared in order from INIT to DONE; getEntries returns a Kotlin EnumEntries
 * list built once from values(), so it keeps that same declaration order.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AsyncWidgetStatus {
    INIT,
    READY,
    REQUEST,
    REQUESTED,
    LOADED,
    DONE;

    private static final EnumEntries<AsyncWidgetStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AsyncWidgetStatus> getEntries() {
        return ENTRIES;
    }
}
