/*
 * Six possible states of the on-device generative model, from unavailable through downloading to
 * available, plus error and unsupported SDK cases.
 */
package com.telvilia.mobile.common.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GeminiNanoStatus {
   UNAVAILABLE,
   DOWNLOADABLE,
   DOWNLOADING,
   AVAILABLE,
   ERROR,
   UNSUPPORTED_SDK;

   /**
    * Built once from values() and returned by getEntries as an immutable list.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<GeminiNanoStatus> getEntries() {
      return $ENTRIES;
   }
}
