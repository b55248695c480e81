/*
 * Hands out stopwatches that all share one time provider, which is a SettableCurrentTimeProvider
 * unless the caller passes another.
 */
package com.telvilia.mobile.common.util

import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.common.util.file.SettableCurrentTimeProvider

class StopwatchFactory @JvmOverloads constructor(private val timeProvider: CurrentTimeProvider = SettableCurrentTimeProvider()) {

    fun createStopwatch(): Stopwatch = Stopwatch(timeProvider)
}
