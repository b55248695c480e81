/*
 * Two button styles; Gson reads the JSON strings "RECTANGLE" and "CIRCLE" into these constants,
 * and getEntries returns one EnumEntries list built once from values().
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SdpSimilarButtonStyle {
    @SerializedName("RECTANGLE")
    RECTANGLE,
    @SerializedName("CIRCLE")
    CIRCLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SdpSimilarButtonStyle> getEntries() {
        return $ENTRIES;
    }
}
