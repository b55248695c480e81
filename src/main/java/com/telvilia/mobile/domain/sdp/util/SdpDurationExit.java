/*
 * Six constants, from REVIEW through UNLABELED_EXIT. getEntries returns one list built once from
 * values(), in this declaration order.
 */
package com.telvilia.mobile.domain.sdp.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SdpDurationExit {
    REVIEW, PRODUCTQNA, BACK_BUTTON, VII_CHANGED, BACKGROUND, UNLABELED_EXIT;

    private static final EnumEntries<SdpDurationExit> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SdpDurationExit> getEntries() {
        return $ENTRIES;
    }
}
