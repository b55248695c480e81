/*
 * Single-constant enum of survey view styles, exposing an entries list created once from values()
 * when the class loads and shared by every getEntries call.
 */
package com.telvilia.mobile.domain.review.common.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReviewSurveyViewType {
    MULTIPLE_CHOICE_CHIP;

    private static final EnumEntries entries = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<ReviewSurveyViewType> getEntries() {
        return entries;
    }
}
