/*
 * Lists the two domains that DomainQualifier can name.
 */
package com.telvilia.mobile.common.di.qualifier;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum QualifierDomainType {
   HOME,
   RLUX_HOME;

   /**
    * Built once from values() at class initialization, so getEntries() returns the same list each
    * time instead of the fresh array copy every values() call makes.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<QualifierDomainType> getEntries() {
      return $ENTRIES;
   }
}
