/*
 * Lists the kinds of container a page can be shown in, each paired with a lowercase string kept in
 * value and returned by getValue(); getEntries() returns the constants in declaration order, as
 * built once in the static initializer.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MlpPageContainer {
   POPUP("popup"),
   PAGE("page"),
   BOTTOM_SHEET("bottom_sheet"),
   OTHERS("others");

   @NotNull
   private final String value;

   private static final EnumEntries $ENTRIES;

   MlpPageContainer(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   static {
      MlpPageContainer[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<MlpPageContainer> getEntries() {
      return $ENTRIES;
   }
}
