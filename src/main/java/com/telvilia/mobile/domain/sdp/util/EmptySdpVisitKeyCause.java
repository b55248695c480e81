/*
 * Three constants named QUICK_RETURN, CALL_FAIL and UNKNOWN. getEntries returns one cached list in
 * declaration order.
 */
package com.telvilia.mobile.domain.sdp.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EmptySdpVisitKeyCause {
    QUICK_RETURN, CALL_FAIL, UNKNOWN;

    private static final EnumEntries<EmptySdpVisitKeyCause> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EmptySdpVisitKeyCause> getEntries() {
        return $ENTRIES;
    }
}
