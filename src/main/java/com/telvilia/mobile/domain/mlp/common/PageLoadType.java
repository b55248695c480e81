/*
 * Names the sources a page load can come from, each paired with a string returned by getValue(),
 * with getEntries() listing them in declaration order.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PageLoadType {
   /**
    * Values differ from the constant names (FLOW_ENGINE is "flow_engine_api" and PAGE is
    * "page_api"), so compare strings against getValue().
    */
   FLOW_ENGINE("flow_engine_api"),
   PREFETCH("prefetch_api"),
   ASYNC_WIDGET("async_widget"),
   PAGE("page_api");

   @NotNull
   private final String value;

   private static final EnumEntries $ENTRIES;

   PageLoadType(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   static {
      PageLoadType[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<PageLoadType> getEntries() {
      return $ENTRIES;
   }
}
