/*
 * Lists the four MLP action kinds as an enum whose getEntries returns an EnumEntries list built
 * once from values().
 */
package com.telvilia.mobile.domain.mlp.parser;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MlpActionType {
    MLP_ADD_TO_CART,
    MLP_CHECKOUT,
    MLP_REVIEWVIEWER,
    MLP_REVIEWLIST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MlpActionType> getEntries() {
        return $ENTRIES;
    }
}
