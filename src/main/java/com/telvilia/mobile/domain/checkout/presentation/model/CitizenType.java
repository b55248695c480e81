/*
 * Lists four checkout input categories as constants and exposes them as a Kotlin EnumEntries list,
 * built once from values().
 */
package com.telvilia.mobile.domain.checkout.presentation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CitizenType {
    TW_CITIZENS,
    FOREIGNERS,
    CVS_PICK_UP_INFO,
    EMAIL_ADDRESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CitizenType> getEntries() {
        return $ENTRIES;
    }
}
