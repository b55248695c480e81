/*
 * Defines one event queued by a batch logger. An item carries a key, a JSON payload and its
 * approximate length, a backing store record, its time on disk, a retry count and the disk store
 * that holds it. The companion fixes a seven-day retention. DefaultImpls builds on those getters
 * to decide whether an item may be stored and to report its age and attempt count. toNextRetryItem
 * produces the item used for the following attempt.
 */
package com.telvilia.mobile.domain.advertising.logger.batchlogger;

import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public interface BatchLoggerItem {
   @NotNull
   BatchLoggerItem.Companion COMPANION = BatchLoggerItem.Companion.$$INSTANCE;
   int MAX_RETRY_COUNT = 3;

   @NotNull
   String getKey();

   long getDiskDurationMs();

   int getRetryCount();

   boolean getCanRetry();

   boolean isSendImmediately();

   @NotNull
   JsonObject getJsonObject();

   @NotNull
   UEStoreItem getUeStoreItem();

   int getApproximateJsonObjectLength();

   @NotNull
   BatchLoggerItem.DiskStoreType getDiskStoreType();

   void setDiskStoreType(@NotNull BatchLoggerItem.DiskStoreType value);

   @NotNull
   BatchLoggerItem toNextRetryItem(boolean exhaustionWithReason);

   public static final class Companion {
      private static final long retentionMs;
      public static final int MAX_RETRY_COUNT = 3;
      static final BatchLoggerItem.Companion $$INSTANCE;

      public final long getRetentionMs() {
         return retentionMs;
      }

      static {
         BatchLoggerItem.Companion companion = new BatchLoggerItem.Companion();
         $$INSTANCE = companion;
         // 7 days is 604800000 ms. The value is set once, when the companion class loads.
         retentionMs = TimeUnit.DAYS.toMillis(7L);
      }

      private Companion() {}
   }

   public static final class DefaultImpls {
      public static boolean isStorable(BatchLoggerItem $this) {
         // All three conditions must hold: a non-empty key, less than 604800000 ms on disk, and a
         // retry count below 3. An item at retry count 3, or with exactly 604800000 ms on disk, is
         // not storable.
         return !$this.getKey().equals("") && $this.getDiskDurationMs() < BatchLoggerItem.COMPANION.getRetentionMs() && $this.getRetryCount() < MAX_RETRY_COUNT;
      }

      public static long getAgeMs(BatchLoggerItem $this) {
         Long timeStamp = $this.getUeStoreItem().getTimeStamp();
         // A missing timestamp gives an age of 0. Otherwise the current time minus the stored
         // timestamp is passed with 0 to RangesKt.f.
         return timeStamp != null ? RangesKt.f(System.currentTimeMillis() - timeStamp, 0L) : 0L;
      }

      public static int getAttemptTimes(BatchLoggerItem $this) {
         return $this.getUeStoreItem().getAttemptTimes();
      }
   }

   public static enum DiskStoreType {
      NONE,
      MMAP,
      SQLITE;

      /**
       * Built once from values() when the enum loads, keeping declaration order NONE, MMAP,
       * SQLITE.
       */
      private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

      @NotNull
      public static EnumEntries<BatchLoggerItem.DiskStoreType> getEntries() {
         return $ENTRIES;
      }
   }
}
