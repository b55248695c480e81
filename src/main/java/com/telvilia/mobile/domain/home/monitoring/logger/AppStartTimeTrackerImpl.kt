/*
 * Measures one elapsed-realtime interval, where a stored zero means nothing is running. start
 * records only the first start time. stop passes the elapsed time to the listener if a start was
 * recorded, then clears it. cancel clears it without reporting.
 */
package com.telvilia.mobile.domain.home.monitoring.logger

import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.domain.home.common.AppStartTimeTracker

class AppStartTimeTrackerImpl : AppStartTimeTracker {

    private fun currentTime(): Long = SystemClockProvider.elapsedRealtime()
    private var startTimeMillis: Long = 0

    override fun start() {
        if (startTimeMillis == 0L) {
            startTimeMillis = currentTime()
        }
    }

    override fun stop(listener: (Long) -> Unit) {
        val elapsedStartTime = startTimeMillis
        if (elapsedStartTime > 0) {
            val endTime = currentTime() - elapsedStartTime
            listener(endTime)
        }
        startTimeMillis = 0
    }

    override fun cancel() {
        startTimeMillis = 0
    }
}
