/*
 * Lists four button arrangement choices and exposes them, in declaration order, through an entries
 * list built once from values() when the class loads.
 */
package com.telvilia.mobile.design.dialog.v2.view.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ButtonArrangement {
   STACK,
   TILING,
   END,
   END_WITH_NEUTRAL_START;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ButtonArrangement> getEntries() {
      return $ENTRIES;
   }
}
