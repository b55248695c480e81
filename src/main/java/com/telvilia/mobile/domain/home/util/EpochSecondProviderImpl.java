/*
 * Returns the current Unix time in whole seconds, choosing the clock API by device level.
 */
package com.telvilia.mobile.domain.home.util;

import android.os.Build;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

public final class EpochSecondProviderImpl implements EpochSecondProvider {
    @Override
    public long getEpochSecond() {
        // java.time.Instant is available only from API 26. Older devices convert milliseconds,
        // truncating toward zero, so 1500 ms becomes 1 second.
        if (Build.VERSION.SDK_INT >= 26) {
            return Instant.now().getEpochSecond();
        }
        return TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
}
