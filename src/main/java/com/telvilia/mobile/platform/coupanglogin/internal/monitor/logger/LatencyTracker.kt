/*
 * Process-wide holder that routes time points to whichever tracker `setup` installed. Until then
 * it uses the dummy tracker, so recording is a no-op. `setup` swaps the tracker and data, clears
 * old points and seeds the trigger point. `collectLatencies` then turns stored points into
 * key-to-timestamp pairs.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.monitor.logger

import com.telvilia.mobile.platform.coupanglogin.LatencyData
import com.telvilia.mobile.platform.coupanglogin.internal.monitor.latency.TimePoint
import com.telvilia.mobile.platform.coupanglogin.internal.monitor.latency.TimePointTracker

object LatencyTracker {
    private var tracker: TimePointTracker = TimePointTracker.Dummy()
    private var latencyData: LatencyData = LatencyData()

    fun setup(timePointTracker: TimePointTracker, latencyData: LatencyData) {
        this.tracker = timePointTracker
        this.latencyData = latencyData
        // Must run after both fields are assigned, because it clears the new tracker and reads the
        // new trigger time.
        this.resetTrigger()
    }

    fun record(timePoint: TimePoint) {
        tracker.record(timePoint)
    }

    private fun resetTrigger() {
        tracker.clear()
        // If `latencyData.trigger` is 0, TimePoint substitutes the current time, so the trigger
        // falls back to "now".
        TimePoint.TriggerLogin(latencyData.trigger).also {
            if (it.isRecorded) {
                record(it)
            }
        }
    }

    fun collectLatencies(): Map<String, Long> {
        val result = tracker.collect()
            .mapKeys { it.value.key }
            .mapValues { it.value.timestamp }

        // With no points at all, the result is empty and gets no "trigger" entry. For example, a
        // stored StartAuthorization at 1000 yields {"authStartedTimepoint"=1000,
        // "trigger"=loginTriggeredTimestamp}.
        return if (result.isEmpty()) {
            emptyMap()
        } else {
            result + ("trigger" to latencyData.loginTriggeredTimestamp)
        }
    }
}
