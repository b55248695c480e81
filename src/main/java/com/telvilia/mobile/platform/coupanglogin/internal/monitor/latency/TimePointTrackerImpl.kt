/*
 * Keeps the latest recorded time point of each subclass in memory until it is cleared.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.monitor.latency

class TimePointTrackerImpl: TimePointTracker {
    private val points: MutableMap<String, TimePoint> = mutableMapOf<String, TimePoint>()

    override fun clear() {
        points.clear()
    }

    override fun collect(): Map<String, TimePoint> {
        // Returns the backing map itself, so later record or clear calls change what the caller
        // holds.
        return points
    }

    override fun record(timePoint: TimePoint) {
        if (timePoint.isRecorded) {
            // The key is the runtime class, so recording a second instance of the same subclass
            // replaces the first.
            points[timePoint::class.toString()] = timePoint
        }
    }
}
