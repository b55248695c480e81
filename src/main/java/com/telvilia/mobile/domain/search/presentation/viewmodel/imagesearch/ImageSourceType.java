/*
 * Enum of the two image sources, camera and gallery. Each carries a lowercase string value exposed
 * by getValue().
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImageSourceType {
    CAMERA("camera"),
    GALLERY("gallery");

    /**
     * Built once from values(), so getEntries() returns the same list on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    private ImageSourceType(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<ImageSourceType> getEntries() {
        return $ENTRIES;
    }
}
