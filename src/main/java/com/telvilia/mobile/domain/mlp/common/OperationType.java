/*
 * Names two operations, REMOVE and REPLACE, with no string value, so name() is their text form;
 * getEntries() lists them in declaration order.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OperationType {
   REMOVE,
   REPLACE;

   private static final EnumEntries $ENTRIES;

   static {
      OperationType[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<OperationType> getEntries() {
      return $ENTRIES;
   }
}
