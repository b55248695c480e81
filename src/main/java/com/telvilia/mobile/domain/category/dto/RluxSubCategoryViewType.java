/*
 * Names four row kinds for sub-category lists and exposes them as Kotlin EnumEntries, built once
 * from values() and cached.
 */
package com.telvilia.mobile.domain.category.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RluxSubCategoryViewType {
   DEFAULT,
   DIVIDER,
   CATEGORY_TEXT,
   CATEGORY_TEXT_HEADER;

   /**
    * Cached once so getEntries returns the same list each time instead of a new values() array.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<RluxSubCategoryViewType> getEntries() {
      return $ENTRIES;
   }
}
