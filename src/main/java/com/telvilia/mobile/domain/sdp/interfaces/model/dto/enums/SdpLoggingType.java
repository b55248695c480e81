/*
 * Logging event kinds: handle bar views, loyalty radio clicks for shipping fee or instant
 * discount, and one-click direct purchase. getEntries returns a list built once.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SdpLoggingType {
    HANDLE_BAR,
    HANDLE_BAR_CLICK_LOYALTY_RADIO_FOR_SHIPPING_FREE,
    HANDLE_BAR_CLICK_LOYALTY_RADIO_FOR_INSTANT_DISCOUNT,
    DIRECT_PURCHASE_BTN_CLICK_ONE_CLICK_PURCHASE_FOR_ANDROID;

    @NotNull
    public static EnumEntries<SdpLoggingType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
}
