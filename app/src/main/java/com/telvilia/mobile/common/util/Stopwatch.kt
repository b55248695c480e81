/*
 * Times a span in milliseconds from an injected clock: start saves the current time, and stop
 * stores the gap since then in elapsedTime.
 */
package com.telvilia.mobile.common.util

import com.telvilia.mobile.common.util.file.CurrentTimeProvider

class Stopwatch(private val timeProvider: CurrentTimeProvider) {

    var elapsedTime: Long = 0
        private set

    private var startTime: Long = 0

    fun start() {
        startTime = timeProvider.getCurrentTimeMillis()
    }

    fun stop() {
        elapsedTime = timeProvider.getCurrentTimeMillis() - startTime
    }

}
