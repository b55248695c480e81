/*
 * Enum of title bar header styles. Its entries list is cached once when the class loads.
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HeaderType {
    OPAQUE_TITLE_BAR,
    OPAQUE_TITLE_BAR_GREEN,
    LUCID_TITLE_BAR,
    OPAQUE_TITLE_BAR_WITH_COLOR,
    TITLE_BAR_WITH_THEME_COLOR,
    LUCID_TITLE_BAR_V2,
    LUCID_TITLE_BAR_V2_FRESH,
    /** 상품 컨텐츠에 Header Margin이 있는 경우 */
    LUCID_TITLE_BAR_WITH_HEADER_MARGIN;

    /**
     * Wraps values() in a Kotlin EnumEntries list once. It keeps declaration order, with
     * OPAQUE_TITLE_BAR first and LUCID_TITLE_BAR_WITH_HEADER_MARGIN last.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HeaderType> getEntries() {
        return $ENTRIES;
    }
}
