/*
 * Supplies two clocks to code that needs relative time: an elapsed reading delegated to
 * SystemClockProvider, and a wall-clock reading in epoch milliseconds.
 */
package com.telvilia.mobile.common.tti;

import com.telvilia.mobile.common.util.SystemClockProvider;
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider;

import java.util.Calendar;
import java.util.TimeZone;

public final class SystemElapsedTimeProvider implements RelativeTimeProvider {
        @Override
        public long getTime() {
            return SystemClockProvider.INSTANCE.elapsedRealtime();
        }

        @Override
        public long getUtcTime() {
            // Calendar's getTimeInMillis is milliseconds since the epoch whatever the zone, so the
            // UTC zone does not change the returned number.
            return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
        }
}
