package com.telvilia.mobile.common.util

import android.os.SystemClock

/**
 * The system's clocks, read in one place so that timing code measures the same way.
 */
object SystemClockProvider {
    /** Milliseconds since boot, counting deep sleep; never jumps with the wall clock. */
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    /** The time that durations are measured from and to: [elapsedRealtime]. */
    fun now(): Long = elapsedRealtime()

    /** Milliseconds since boot, not counting deep sleep. */
    fun uptimeMillis(): Long = SystemClock.uptimeMillis()

    /** The wall clock in milliseconds since the epoch; moves when the user changes the time. */
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
