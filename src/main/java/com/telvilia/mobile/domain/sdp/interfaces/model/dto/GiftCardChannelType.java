/*
 * Declares two channel constants and builds their Kotlin EnumEntries list once at class load;
 * getEntries returns that cached list in declaration order.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GiftCardChannelType {
    KAKAO,
    SMS;

    @NotNull
    private static final EnumEntries<GiftCardChannelType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GiftCardChannelType> getEntries() {
        return ENTRIES;
    }
}
