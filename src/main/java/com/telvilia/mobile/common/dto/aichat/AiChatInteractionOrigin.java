/*
 * Lists where a chat interaction came from: typed input, a follow-up question, an entry point, a
 * send-message action, or UNKNOWN; getEntries returns the cached entry list.
 */
package com.telvilia.mobile.common.dto.aichat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AiChatInteractionOrigin {
    USER_INPUT,
    FOLLOW_UP_QUESTION,
    ENTRY_POINT,
    SEND_MESSAGE_ACTION,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AiChatInteractionOrigin> getEntries() {
        return $ENTRIES;
    }
}
