/*
 * Lists the profile quest variants NORMAL, SIMPLE and EMPTY, and exposes them as a Kotlin
 * EnumEntries list.
 */
package com.telvilia.mobile.domain.review.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReviewProfileQuestType {
    NORMAL,
    SIMPLE,
    EMPTY;

    @NotNull
    private static final EnumEntries<ReviewProfileQuestType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReviewProfileQuestType> getEntries() {
      return entries;
   }
}
