/*
 * Holds the last device location, which stays null until one is stored.
 */
package com.telvilia.mobile.domain.address.util

import android.location.Location

data class LocationUpdaterData (
    val lastLocation: Location? = null
)
