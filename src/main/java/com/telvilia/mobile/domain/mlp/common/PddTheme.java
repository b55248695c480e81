/*
 * Lists four themes, DEFAULT, COMPACT, COMPACT_LONG and OFF, with no string value; getEntries()
 * returns them in declaration order, built at class load.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PddTheme {
   DEFAULT,
   COMPACT,
   COMPACT_LONG,
   OFF;

   private static final EnumEntries $ENTRIES;

   static {
      PddTheme[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<PddTheme> getEntries() {
      return $ENTRIES;
   }
}
