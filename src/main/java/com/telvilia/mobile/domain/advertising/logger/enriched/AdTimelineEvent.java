/*
 * An empty event class with a nested Type enum that lists four timeline kinds: SHOW, HIDE, CLICK
 * and BACK_FROM_SDP.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a timeline event for enriched logging
 */
public final class AdTimelineEvent {
   public AdTimelineEvent() {
   }

   public static enum Type {
      SHOW,
      HIDE,
      CLICK,
      BACK_FROM_SDP;

      /**
       * Built once from values() when the enum loads, in declaration order, and returned by
       * getEntries.
       */
      private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

      @NotNull
      public static EnumEntries<AdTimelineEvent.Type> getEntries() {
         return $ENTRIES;
      }
   }
}
