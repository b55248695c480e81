/*
 * Two request sources, each fixed to a text value that getText returns, plus a getEntries list of
 * all constants built once from values().
 */
package com.telvilia.mobile.domain.cart.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RequestSourceType {
    PREFETCH("prefetch"),
    INITIAL_LANDING("initialLanding");

    /**
     * Built once at class load, which avoids the fresh array copy that values() makes on each
     * call; getEntries always returns this same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String text;

    RequestSourceType(String text) {
        this.text = text;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    @NotNull
    public static EnumEntries<RequestSourceType> getEntries() {
        return $ENTRIES;
    }
}
