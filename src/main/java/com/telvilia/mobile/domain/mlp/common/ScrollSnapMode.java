/*
 * Two scroll snap modes, DEFAULT and STICKY, with no string value, so name() is their text form;
 * getEntries() lists them in declaration order.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScrollSnapMode {
   DEFAULT,
   STICKY;

   private static final EnumEntries $ENTRIES;

   static {
      ScrollSnapMode[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<ScrollSnapMode> getEntries() {
      return $ENTRIES;
   }
}
