/*
 * Converts between seconds and milliseconds using Constants.S_MS_UNIT.
 */
package com.telvilia.mobile.domain.advertising.offsite;

public final class ExtentionKt {
   public static final long secondsToMillis(long $this$secondsToMillis) {
      // The long operand makes this long multiplication; inputs above about 9.2e15 overflow
      // without an error.
      return Constants.S_MS_UNIT * $this$secondsToMillis;
   }

   public static final long millisToSeconds(long $this$millisToSeconds) {
      // Integer division truncates toward zero, e.g. 1999 becomes 1 and -1999 becomes -1.
      return $this$millisToSeconds / (long)Constants.S_MS_UNIT;
   }
}
