/*
 * Pairs two popup touch modes with string values: DEFAULT maps to "default" and DISABLED to
 * "disableTouch". The DISABLED value differs from its constant name, so string lookups must go
 * through getValue().
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PopupTouchMode {
   DEFAULT("default"),
   DISABLED("disableTouch");

   @NotNull
   private final String value;

   private static final EnumEntries $ENTRIES;

   PopupTouchMode(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   static {
      PopupTouchMode[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<PopupTouchMode> getEntries() {
      return $ENTRIES;
   }
}
