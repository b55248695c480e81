/*
 * Returns wall-clock seconds since the epoch, via Instant on API 26 and later, otherwise
 * truncating milliseconds, so 1,500 ms gives 1.
 */
package com.telvilia.mobile.common.util.file;

import android.os.Build;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

public final class EpochKt {
    public static final long currentEpochSeconds() {
        return Build.VERSION.SDK_INT >= 26 ? Instant.now().getEpochSecond() : TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
}
