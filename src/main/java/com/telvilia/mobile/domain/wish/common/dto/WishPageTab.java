/*
 * Tabs of the wish page with a cached Kotlin entries list; UNKNOWN is declared first, so its
 * ordinal is zero.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WishPageTab {
   UNKNOWN,
   PRODUCT,
   BRAND,
   STORE;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<WishPageTab> getEntries() {
      return entries;
   }
}
