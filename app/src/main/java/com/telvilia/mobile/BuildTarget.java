/*
 * Enumerates two build targets; the entries list is built once from values() when the class
 * initializes, and getEntries returns that same list on every call.
 */
package com.telvilia.mobile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(
   message = "Please use feature flag instead, if feature flag can not be used, then considering to use BuildTarget"
)
public enum BuildTarget {
   COUPANG_GLOBAL,
   COUPANG_TW;

   @NotNull
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<BuildTarget> getEntries() {
      return entries;
   }
}
