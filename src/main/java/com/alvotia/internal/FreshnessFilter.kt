/*
 * Accepts DeviceMetrics whose sensorD timestamp is no older than maxAgeMillis by the wall clock.
 */
package com.alvotia.internal

internal class FreshnessFilter(
    val owner: LocationCollector,
    val maxAgeMillis: Long,
): (DeviceMetrics) -> Boolean {

    override fun invoke(input: DeviceMetrics): Boolean =
        (System.currentTimeMillis() - input.sensorD) <= maxAgeMillis
}
