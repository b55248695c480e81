/*
 * Native event kinds, with a single value, pageWillEnterForeground. getEntries returns an
 * EnumEntries list built once from values().
 */
package com.telvilia.mobile.domain.mlp.web.jsbridge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NativeEventType {
   pageWillEnterForeground;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<NativeEventType> getEntries() {
      return $ENTRIES;
   }
}
