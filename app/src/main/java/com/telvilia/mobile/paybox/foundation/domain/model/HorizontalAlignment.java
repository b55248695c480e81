/*
 * Three horizontal alignments that Gson maps to and from the lowercase strings left, center and
 * right.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HorizontalAlignment {
    /**
     * Payload text must equal a SerializedName value exactly to map to a constant. For example,
     * "Left" matches none of them.
     */
    @SerializedName("left") LEFT,
    @SerializedName("center") CENTER,
    @SerializedName("right") RIGHT;

    private static final EnumEntries<HorizontalAlignment> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HorizontalAlignment> getEntries() {
        return $ENTRIES;
    }
}
