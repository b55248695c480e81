package com.alvotia.internal;

import android.os.Build;
import android.os.SystemClock;

import java.time.Clock;

public final class NetworkTimeSource {

    public static Long getNetworkTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                Clock clock = SystemClock.currentNetworkTimeClock();
                long delta = clock.millis();
                return delta;
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }
}
