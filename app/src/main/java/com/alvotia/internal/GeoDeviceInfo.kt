package com.alvotia.internal

import java.util.Locale

data class GeoDeviceInfo(
    val latitude: Double?,
    val longitude: Double?,
    val countryCode: String?,
    val regionCode: String?,
    val cityName: String?,
    val postalCode: String?,
    val streetAddress: String?,
    val deviceModel: String?,
    val carrierName: String?,
    val networkType: String?,
    val osVersion: String?,
    val appVersion: String?,
    val locale: Locale?,
)
