/*
 * Lists four kinds of user identifier, with NONE last, and getEntries exposes them as a Kotlin
 * EnumEntries list built once from values(), keeping declaration order.
 */
package com.telvilia.mobile.domain.eng.common.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UserIdType {
    CUSTOM_ID,
    PCID,
    MEMBER_SRL,
    NONE;

    @NotNull
    public static EnumEntries<UserIdType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
