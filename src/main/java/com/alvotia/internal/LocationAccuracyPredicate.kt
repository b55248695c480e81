package com.alvotia.internal

internal class LocationAccuracyPredicate(owner: LocationCollector) : (DeviceMetrics) -> Boolean {

    override fun invoke(location: DeviceMetrics): Boolean {
        return location.sensorC <= LocationCollector.minAccuracyMeters
    }

}
