/*
 * Holds one latitude and longitude reading with an optional timestamp; @JvmField lets Java read
 * the fields directly.
 */
package com.alvotia.internal

data class LocationSample(@JvmField val latitude: Double, @JvmField val longitude: Double, @JvmField val timestamp: Long?)
