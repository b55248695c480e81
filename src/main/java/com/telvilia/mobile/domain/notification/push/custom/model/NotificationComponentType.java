/*
 * Lists the three component kinds a notification layout can hold. Each kind carries a string value
 * equal to its constant name; for example, TIMER has the value "TIMER". getEntries returns one
 * list of all three, built once from values().
 */
package com.telvilia.mobile.domain.notification.push.custom.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NotificationComponentType {
    IMAGE("IMAGE"),
    TEXT("TEXT"),
    TIMER("TIMER");

    @NotNull
    private final String value;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    NotificationComponentType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<NotificationComponentType> getEntries() {
        return $ENTRIES;
    }
}
