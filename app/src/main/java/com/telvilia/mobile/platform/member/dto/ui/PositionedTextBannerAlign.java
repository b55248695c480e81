/*
 * Two alignment values, LEFT then CENTER; getEntries returns one list of them, built once from
 * values() in declaration order.
 */
package com.telvilia.mobile.platform.member.dto.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PositionedTextBannerAlign {
    LEFT,
    CENTER;

    private static final EnumEntries<PositionedTextBannerAlign> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PositionedTextBannerAlign> getEntries() {
        return $ENTRIES;
    }
}
