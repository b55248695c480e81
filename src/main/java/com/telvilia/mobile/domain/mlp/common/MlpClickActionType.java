/*
 * Four click behaviours, each tied to an upper-case string code that getValue returns; for
 * example, CloseAndRedirect gives CLOSE_AND_REDIRECT. getEntries lists all four in declaration
 * order.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MlpClickActionType {

    None("NONE"),
    Close("CLOSE"),
    CloseAndRedirect("CLOSE_AND_REDIRECT"),
    Redirect("REDIRECT");

    @NotNull
    private final String value;

    MlpClickActionType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<MlpClickActionType> getEntries() {
        return $ENTRIES;
    }
}
