/*
 * Fixed tuning values for event logging, exposed through getters on one singleton instance. They
 * cover batch size, endpoint, counts, request and retry timeouts, intervals in milliseconds,
 * sampling values and event parameter IDs. Every scalar is a compile-time constant, and the static
 * block builds the two arrays.
 */
package com.telvilia.mobile.domain.advertising.logger;

import org.jetbrains.annotations.NotNull;

public final class UEParameter {
   @NotNull
   public static final UEParameter INSTANCE = new UEParameter();
   private static final long batchSize = 200L;
   @NotNull
   private static final String endpointUrl = "https://logs.example/bulk-event";
   private static final int maxCount = 30;
   /**
    * 25000 ms is 25 seconds. The retry timeout below, 15000 ms, is 15 seconds.
    */
   private static final long requestTimeoutMs = 25000L;
   private static final long retryTimeoutMs = 15000L;
   private static final int maxRetryCount = 3;
   /**
    * 86400000 ms is 24 hours (24 × 60 × 60 × 1000).
    */
   private static final long retentionMs = 86400000L;
   /**
    * UEPeriodicPolicy reads this 2000 ms start value and the 30000 ms cap below when it loads, so
    * changing them changes its interval.
    */
   private static final long initialIntervalMs = 2000L;
   private static final long maxIntervalMs = 30000L;
   private static final boolean enabled = true;
   private static final float sampleRate = 0.1F;
   @NotNull
   private static final float[] sampleRates;
   @NotNull
   private static final int[] eventParameterIds;

   static {
      sampleRates = new float[]{0.0F, 0.5F, 1.0F};
      eventParameterIds = new int[]{14, 15, 19, 31, 52, 53, 116, 146, 150};
   }

   public final long getBatchSize() {
      return batchSize;
   }

   @NotNull
   public final String getEndpointUrl() {
      return endpointUrl;
   }

   public final int getMaxCount() {
      return maxCount;
   }

   public final boolean isEnabled() {
      return enabled;
   }

   public final long getRetryTimeoutMs() {
      return retryTimeoutMs;
   }

   public final long getRequestTimeoutMs() {
      return requestTimeoutMs;
   }

   public final int getMaxRetryCount() {
      return maxRetryCount;
   }

   public final long getInitialIntervalMs() {
      return initialIntervalMs;
   }

   public final long getMaxIntervalMs() {
      return maxIntervalMs;
   }

   public final float getSampleRate() {
      return sampleRate;
   }

   @NotNull
   public final float[] getSampleRates() {
      return sampleRates;
   }

   @NotNull
   public final int[] getEventParameterIds() {
      return eventParameterIds;
   }

   private UEParameter() {}
}
