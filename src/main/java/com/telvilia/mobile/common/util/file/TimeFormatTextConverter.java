/*
 * Converts an optional Kotlin Duration into a long by relating it to the current wall-clock time
 * in milliseconds, then choosing between that value and a bound from the Duration companion.
 */
package com.telvilia.mobile.common.util.file;

import kotlin.comparisons.ComparisonsKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class TimeFormatTextConverter {
    public static final long remainingMillis(Duration duration) {
        long result;
        // A null duration skips the clock read and returns a fixed companion value.
        if (duration == null) {
            result = Duration.Companion.a();
        } else {
            Duration lowerBound = Duration.f(Duration.Companion.c());
            long left =  Duration.G(duration.O(), DurationKt.t(System.currentTimeMillis(), DurationUnit.MILLISECONDS));
            result = ((Duration) ComparisonsKt.e(lowerBound, Duration.f(left))).O();
        }

        return result;
    }
}
