/*
 * Lists what triggered a playback change: lifecycle, the user, autoplay or none. getEntries
 * returns the constants in declaration order from a list built once.
 */
package com.telvilia.mobile.domain.livestream.video.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum InteractionType {
    LIFECYCLE,
    USER,
    AUTOPLAY,
    NONE;

    private static final EnumEntries<InteractionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<InteractionType> getEntries() {
        return $ENTRIES;
    }
}
