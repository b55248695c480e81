/*
 * A process-wide singleton that holds a launch identifier and three independent counters. The
 * identifier is fixed when the class loads, as the AOS prefix, a colon and the current epoch
 * milliseconds.
 */
package com.telvilia.mobile.domain.advertising.logger;

import org.jetbrains.annotations.NotNull;

public final class UENumberCreator {
   @NotNull
   public static final UENumberCreator INSTANCE = new UENumberCreator();
   @NotNull
   public static final String LAUNCH_ID_PREFIX = "AOS";
   private static final String launchId = "AOS:" + System.currentTimeMillis();
   private static int sequenceB;
   private static int sequenceC;
   private static int sequenceD;

   @NotNull
   public final String getLaunchId() {
      return launchId;
   }

   /**
    * Pre-increment, so the first call returns 1, then 2. Past Integer.MAX_VALUE the counter wraps
    * to Integer.MIN_VALUE.
    */
   public final int nextSequenceB() {
      return ++sequenceB;
   }

   public final int nextSequenceC() {
      return ++sequenceC;
   }

   public final int nextSequenceD() {
      return ++sequenceD;
   }

   private UENumberCreator() {}
}
