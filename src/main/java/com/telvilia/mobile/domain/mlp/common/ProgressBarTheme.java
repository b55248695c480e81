/*
 * Lists three progress bar themes, NORMAL, IN_FOOTER and OFF, with no string value, so name() is
 * their only text form; getEntries() keeps declaration order.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ProgressBarTheme {
   NORMAL,
   IN_FOOTER,
   OFF;

   private static final EnumEntries $ENTRIES;

   static {
      ProgressBarTheme[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<ProgressBarTheme> getEntries() {
      return $ENTRIES;
   }
}
