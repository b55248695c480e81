package com.telvilia.mobile.common.util;

import kotlin.math.MathKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Converts a duration into a duration in DurationUnit.SECONDS.
 */
public final class KotlinDurationUtilKt {
   /**
    * Takes a duration in its raw long form, adds two values derived from it, and wraps the sum as
    * whole seconds.
    */
   public static final long toRoundedSeconds(long duration) {
      return DurationKt.t(Duration.t(duration) + MathKt.a(Duration.v(duration)), DurationUnit.SECONDS);
   }
}
