/*
 * Two style constants, DEFAULT and ONE_ROW_TEXT_BUTTON, on an enum that implements DTO. getEntries
 * returns them as an EnumEntries list in declaration order.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ExpandButtonStyle implements DTO {
    DEFAULT,
    ONE_ROW_TEXT_BUTTON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ExpandButtonStyle> getEntries() {
        return $ENTRIES;
    }
}
