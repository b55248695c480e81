/*
 * Domain identifiers, each carrying its lowercase string form through getString.
 */
package com.telvilia.mobile.commonui.architecture.log;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DomainName {
   SRP("srp"),
   PLP("plp");

   /**
    * Kotlin entries list built once from values() and returned by getEntries.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   private final String string;

   DomainName(String string) {
      this.string = string;
   }

   @NotNull
   public final String getString() {
      return this.string;
   }

   @NotNull
   public static EnumEntries<DomainName> getEntries() {
      return $ENTRIES;
   }
}
