/*
 * Lists the ways an AI chat bottom sheet can be dismissed, and each way carries the camelCase
 * string that is written to logs.
 */
package com.telvilia.mobile.common.logger.aichat.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AiChatBottomSheetDismissType {

    OVERLAY_TAP("overlapTap"),
    PAN_GESTURE("panGesture"),
    CLOSE_BUTTON("closeButton"),
    BACK_PRESS("backPress");

    private static final EnumEntries<AiChatBottomSheetDismissType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String logValue;

    AiChatBottomSheetDismissType(String logValue) {
        this.logValue = logValue;
    }

    @NotNull
    public final String getLogValue() {
        return logValue;
    }

    @NotNull
    public static EnumEntries<AiChatBottomSheetDismissType> getEntries() {
        return $ENTRIES;
    }
}
