/*
 * Lists the commands a handle bar supports, currently only CLOSE, and exposes them through
 * getEntries as the Kotlin EnumEntries list built once from values().
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SupportCommand {
    CLOSE;

    @NotNull
    public static EnumEntries<SupportCommand> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
