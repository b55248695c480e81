/*
 * Names the two client-side promotion nudge states and exposes them as a Kotlin EnumEntries list
 * built from values().
 */
package com.telvilia.mobile.domain.home.common.splash;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PromotionNudgeClientState {
    LOGIN_PROMPT_VISIBLE,
    EASY_LOGIN_NUDGE_VISIBLE;

    /**
     * Built once when the class initializes, so every getEntries call returns the same list rather
     * than a new array.
     */
    private static final EnumEntries<PromotionNudgeClientState> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static EnumEntries<PromotionNudgeClientState> getEntries() {
        return entries;
    }
}
