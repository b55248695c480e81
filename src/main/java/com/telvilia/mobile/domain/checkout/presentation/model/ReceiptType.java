/*
 * Single-constant enum, BUSINESS, whose getEntries returns a Kotlin EnumEntries list built once
 * from values().
 */
package com.telvilia.mobile.domain.checkout.presentation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReceiptType {
    BUSINESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReceiptType> getEntries() {
        return $ENTRIES;
    }
}
