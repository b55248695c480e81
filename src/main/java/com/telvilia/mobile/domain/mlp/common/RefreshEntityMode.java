/*
 * Two refresh modes, LOCAL and REMOTE, whose string values are their names in lowercase, read
 * through getValue(); getEntries() returns both in declaration order.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RefreshEntityMode {
   LOCAL("local"),
   REMOTE("remote");

   @NotNull
   private final String value;

   private static final EnumEntries $ENTRIES;

   RefreshEntityMode(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   static {
      RefreshEntityMode[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<RefreshEntityMode> getEntries() {
      return $ENTRIES;
   }
}
