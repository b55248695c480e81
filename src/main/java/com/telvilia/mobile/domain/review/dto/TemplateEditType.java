/*
 * Enumerates two edit behaviors, anchoring only or anchoring plus sticky; getEntries returns one
 * read-only list of both, built once when the class loads.
 */
package com.telvilia.mobile.domain.review.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TemplateEditType {
    ANCHOR_WHEN_EDIT,
    ANCHOR_AND_STICKY_WHEN_EDIT;

    private static final EnumEntries<TemplateEditType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TemplateEditType> getEntries() {
        return $ENTRIES;
    }
}
