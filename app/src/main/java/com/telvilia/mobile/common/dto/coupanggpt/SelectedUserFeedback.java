package com.telvilia.mobile.common.dto.coupanggpt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * NONE lets a feedback state be held without null. Entries and ordinals follow declaration order,
 * with UP first.
 */
public enum SelectedUserFeedback {
    UP,
    DOWN,
    NONE;

    /**
     * Returns a representation of an immutable list of SelectedUserFeedback entries that can be
     * accessed by index or iterated in the same order as declared.
     */
    private static final EnumEntries<SelectedUserFeedback> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SelectedUserFeedback> getEntries() {
        return entries;
    }
}
