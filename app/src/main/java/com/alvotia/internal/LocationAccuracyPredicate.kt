package com.alvotia.internal

internal class LocationAccuracyPredicate(owner: FreshnessOwner) : (Location) -> Boolean {

    override fun invoke(location: Location): Boolean {
        return location.floatValue <= FreshnessOwner.minAccuracyMeters
    }

}
