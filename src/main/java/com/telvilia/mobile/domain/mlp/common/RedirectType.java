/*
 * Three redirect types, FLOW_ENGINE, NATIVE and NONE, each with a value equal to its name in
 * lowercase and read through getValue(). NONE is a constant in its own right, distinct from a null
 * RedirectType.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RedirectType {
   FLOW_ENGINE("flow_engine"),
   NATIVE("native"),
   NONE("none");

   @NotNull
   private final String value;

   private static final EnumEntries $ENTRIES;

   RedirectType(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   static {
      RedirectType[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<RedirectType> getEntries() {
      return $ENTRIES;
   }
}
