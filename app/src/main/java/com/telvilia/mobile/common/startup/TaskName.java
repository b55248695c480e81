/*
 * Names five startup tasks. getEntries returns an EnumEntries list built once from values(), so
 * the list follows the declaration order here.
 */
package com.telvilia.mobile.common.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TaskName {
    MEMBER_PRE_INIT,
    AGENT_PRE_INIT,
    FIREBASE_PRE_INIT,
    SDUI_PRE_INIT,
    MEMBER_DATA_USE;

    @NotNull
    private static final EnumEntries<TaskName> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TaskName> getEntries() {
        return $ENTRIES;
    }
}
