package com.alvotia.internal

data class LocationSample(val latitude: Double, val longitude: Double, val timestamp: Long?)
