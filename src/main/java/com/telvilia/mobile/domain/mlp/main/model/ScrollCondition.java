/*
 * Two scroll conditions, NONE and INVISIBLE; getEntries returns a Kotlin EnumEntries list built
 * once from values() in declaration order.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScrollCondition {
    NONE,
    INVISIBLE;

    private static final EnumEntries<ScrollCondition> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ScrollCondition> getEntries() {
        return ENTRIES;
    }
}
