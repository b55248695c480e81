/*
 * Pairs DeviceMetrics with optional GeoDeviceInfo, compared by value as a data class.
 */
package com.alvotia.internal

data class KeyPair2(
    val key: DeviceMetrics,
    val value: GeoDeviceInfo?
) {
    /**
     * Lets callers that have no GeoDeviceInfo build the pair with a null value.
     */
    constructor(key: DeviceMetrics) : this(key, null)
}
