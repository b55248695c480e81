/*
 * Reads the monotonic System.nanoTime clock converted to the given unit, with TimeUnit.convert
 * truncating the value, so results suit interval measurement only and not wall-clock time.
 */
package com.telvilia.mobile.common.abtest.data.internal;

import java.util.concurrent.TimeUnit;

public final class BlockingQueueBatcherKt {
   private static final long nowInUnit(TimeUnit $this$nowInUnit) {
      return $this$nowInUnit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
   }

   public static final long nowIn(final TimeUnit unit) {
      return nowInUnit(unit);
   }
}
