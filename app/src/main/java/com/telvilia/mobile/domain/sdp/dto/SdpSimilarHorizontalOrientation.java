/*
 * Two orientation constants, LEFT and RIGHT, marked @Keep so code shrinking keeps them; getEntries
 * returns a list built once from values().
 */
package com.telvilia.mobile.domain.sdp.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum SdpSimilarHorizontalOrientation {
    LEFT,
    RIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SdpSimilarHorizontalOrientation> getEntries() {
        return $ENTRIES;
    }
}
