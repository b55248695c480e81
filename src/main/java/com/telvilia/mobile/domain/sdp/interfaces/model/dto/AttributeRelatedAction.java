/*
 * Names two actions, DISABLE and UPDATE_DESCRIPTION, and getEntries hands back a Kotlin
 * EnumEntries list built once from values() at class load.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AttributeRelatedAction {
    DISABLE,
    UPDATE_DESCRIPTION;
    @NotNull
    public static EnumEntries<AttributeRelatedAction> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
