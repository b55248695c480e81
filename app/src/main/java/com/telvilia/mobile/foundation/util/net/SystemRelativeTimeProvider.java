package com.telvilia.mobile.foundation.util.net;

import android.os.SystemClock;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Implements RelativeTimeProvider with system clocks.
 */
public class SystemRelativeTimeProvider implements RelativeTimeProvider {
    @Override
    public long getTime() {
        // Milliseconds since boot, including deep sleep, so wall-clock changes do not affect it.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long getUtcTime() {
        // Epoch milliseconds. The UTC zone does not change this instant value.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }
}
