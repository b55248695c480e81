/*
 * Lists three ways of choosing attachments and exposes them as a Kotlin EnumEntries list.
 */
package com.telvilia.mobile.domain.review.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AttachmentSelectMode {
    LEGACY,
    BOTTOM_SHEET,
    DIRECT;

    /**
     * Built once from values() when the enum loads, so getEntries returns the same list on each
     * call, in declaration order.
     */
    private static final EnumEntries<AttachmentSelectMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AttachmentSelectMode> getEntries() {
        return $ENTRIES;
    }
}
