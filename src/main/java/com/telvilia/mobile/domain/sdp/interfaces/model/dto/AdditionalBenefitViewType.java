/*
 * Lists two view kinds, NORMAL and DIVIDER, and exposes them through a Kotlin EnumEntries list
 * that is built once from values() when the class loads.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AdditionalBenefitViewType {
    NORMAL,
    DIVIDER;
    @NotNull
    public static EnumEntries<AdditionalBenefitViewType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
