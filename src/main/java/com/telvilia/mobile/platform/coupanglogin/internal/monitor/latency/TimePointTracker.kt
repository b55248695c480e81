/*
 * Contract for storing and reading back time points, plus a do-nothing variant.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.monitor.latency

interface TimePointTracker {
    fun collect(): Map<String, TimePoint>
    fun clear()
    fun record(timePoint: TimePoint)
    /**
     * Default that ignores every record call and always collects an empty map, so latency
     * reporting produces nothing.
     */
    class Dummy: TimePointTracker {
        override fun collect(): Map<String, TimePoint> {
            return emptyMap()
        }
        override fun clear() {
            // no-ops
        }
        override fun record(timePoint: TimePoint) {
            // no-ops
        }
    }
}
