package com.alvotia.internal

internal data class DeviceProfile(
    val installId: String?,
    val appVersion: String?,
    val osVersion: String?,
    val deviceModel: String?,
    val manufacturer: String?,
    val locale: String?,
    val carrier: String?,
    val networkType: String?,
    val screenDensity: Int?,
    val timezone: String?,
    val country: String?,
    val language: String?,
    val platform: String?,
    val buildId: String?,
    val sensorList: List<SensorEntry>,
    val permissionList: List<PermissionEntry>?,
    val featureList: List<FeatureFlag>?,
    val sdkVersion: String?,
    val collectedAt: Long,
    val bundleId: String?,
    val packageName: String?
)
