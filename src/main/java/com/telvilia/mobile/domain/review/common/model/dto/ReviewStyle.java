/*
 * Lists the default, non-graph and graph review styles. getEntries exposes them as a Kotlin
 * EnumEntries built once from values().
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReviewStyle {
    DEFAULT, NON_GRAPH_STYLE_TYPE, GRAPH_STYLE_TYPE;

    private static final EnumEntries<ReviewStyle> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReviewStyle> getEntries() {
        return ENTRIES;
    }
}
