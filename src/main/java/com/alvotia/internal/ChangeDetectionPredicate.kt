package com.alvotia.internal

class ChangeDetectionPredicate(
    private val owner: LocationCollector,
    private val enabled: Boolean,
) : (DeviceMetrics?) -> Boolean {
    // True unless the stored snapshot and the given one match in every compared field.
    override fun invoke(metrics: DeviceMetrics?): Boolean {
        if (!enabled) return true
        val clock = owner.clock
        val prev = LocationCollector.loadLastLocation()
        return prev == null || metrics == null ||
            !(prev.quinary == metrics.quinary &&
                prev.primary == metrics.primary &&
                prev.secondary == metrics.secondary &&
                prev.tertiary == metrics.tertiary &&
                prev.quaternary == metrics.quaternary &&
                prev.details == metrics.details)
    }
}
