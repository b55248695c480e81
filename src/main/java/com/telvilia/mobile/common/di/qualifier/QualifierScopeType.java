/*
 * Lists the four scopes ScopeQualifier can name, from activity-retained down to view model.
 */
package com.telvilia.mobile.common.di.qualifier;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum QualifierScopeType {
   ACTIVITY_RETAINED,
   ACTIVITY,
   FRAGMENT,
   VIEW_MODEL;

   /**
    * Computed once at class load, so getEntries() hands out this shared list rather than the new
    * array each values() call creates.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<QualifierScopeType> getEntries() {
      return $ENTRIES;
   }
}
