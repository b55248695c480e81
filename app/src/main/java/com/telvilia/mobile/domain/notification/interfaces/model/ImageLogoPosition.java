/*
 * Names the two sides, LEFT and RIGHT, where an image logo can be placed. getEntries returns the
 * constants as a list built once when the class loads.
 */
package com.telvilia.mobile.domain.notification.interfaces.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImageLogoPosition {
    LEFT,
    RIGHT
    ;

    @NotNull
    private static final EnumEntries<ImageLogoPosition> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ImageLogoPosition> getEntries() {
        return $ENTRIES;
    }
}
