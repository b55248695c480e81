/*
 * Holds the current periodic interval, which is seeded from UEParameter when the class first
 * loads. The static block logs the initial interval, copies the initial and maximum intervals, and
 * starts the current interval at the initial value. halfInterval is then 2000 / 2 = 1000.
 */
package com.telvilia.mobile.domain.advertising.logger;

import com.telvilia.mobile.foundation.util.L;

import org.jetbrains.annotations.NotNull;

public final class UEPeriodicPolicy {
   @NotNull
   public static final UEPeriodicPolicy INSTANCE = new UEPeriodicPolicy();
   private static final boolean loggingEnabled = false;
   private static final long initialIntervalMs;
   private static final long maxIntervalMs;
   /**
    * This is the only non-final field, but no method in this class assigns it after the static
    * block. getCurrentIntervalMs therefore returns 2000 with the current parameters.
    */
   private static long currentIntervalMs;
   private static final int halfInterval;

   static {
      // Runs first, so the log line appears once per class load, before any field is set.
      L.b("UEPeriodicPolicy", new Object[]{"UEPeriodicPolicy initial interval=" + UEParameter.INSTANCE.getInitialIntervalMs() + "."});
      initialIntervalMs = UEParameter.INSTANCE.getInitialIntervalMs();
      maxIntervalMs = UEParameter.INSTANCE.getMaxIntervalMs();
      currentIntervalMs = initialIntervalMs;
      halfInterval = (int)(currentIntervalMs / 2L);
   }

   public final long getCurrentIntervalMs() {
      return currentIntervalMs;
   }

   private UEPeriodicPolicy() {}
}
