/*
 * Enum of belt item kinds. Each constant carries a string type equal to its own name, for example
 * PREMIUM holds "PREMIUM", which getType exposes.
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BeltItemType {
    SOCIAL_TEXT_PROOF("SOCIAL_TEXT_PROOF"),
    LIGHTNING_DEAL_BANNER("LIGHTNING_DEAL_BANNER"),
    TIME_COUNT_DOWN_BANNER("TIME_COUNT_DOWN_BANNER"),
    C_AVENUE_TRUST("C_AVENUE_TRUST"),
    PREMIUM("PREMIUM");

    /**
     * Created once at class load from values(); getEntries returns this same object on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    private final String type;

    /**
     * Stores the given string unchanged. Each constant passes its own name, so getType and name()
     * give the same text.
     */
    BeltItemType(String type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries<BeltItemType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }
}
