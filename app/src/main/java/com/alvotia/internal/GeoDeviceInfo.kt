/*
 * Value object grouping optional coordinates, address parts, device, carrier, network, OS, app
 * version and locale; @JvmField lets Java code read each property as a plain public field without
 * getters.
 */
package com.alvotia.internal

import java.util.Locale

data class GeoDeviceInfo(
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val countryCode: String?,
    @JvmField val regionCode: String?,
    @JvmField val cityName: String?,
    @JvmField val postalCode: String?,
    @JvmField val streetAddress: String?,
    @JvmField val deviceModel: String?,
    @JvmField val carrierName: String?,
    @JvmField val networkType: String?,
    @JvmField val osVersion: String?,
    @JvmField val appVersion: String?,
    @JvmField val locale: Locale?,
)
