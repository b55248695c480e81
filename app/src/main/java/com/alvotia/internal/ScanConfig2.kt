/*
 * Holds a millisecond duration, three flags and an optional entry list; the companion exposes 0
 * and one minute as 60000 milliseconds.
 */
package com.alvotia.internal

import java.util.concurrent.TimeUnit

internal data class ScanConfig2(
    val durationMillis: Long,
    val enabled: Boolean,
    val restricted: Boolean,
    val entries: ArrayList<Any>?,
    val primary: Boolean
) {
    companion object {
        const val ZERO = 0
        @JvmField val ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1L)
    }
}
