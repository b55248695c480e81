package com.telvilia.mobile.common.util

import android.os.SystemClock

/**
 * The system's clocks, read in one place so that timing code measures the same way.
 */
object SystemClockProvider {
    /** Milliseconds since boot, counting deep sleep; never jumps with the wall clock. */
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
