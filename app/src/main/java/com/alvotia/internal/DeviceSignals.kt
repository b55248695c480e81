/*
 * Holds one snapshot of device and app properties together with a timestamp. The data class's
 * generated equals compares all eleven properties, and hashCode is written by hand.
 */
package com.alvotia.internal

data class DeviceSignals(
    val timestamp: Long,
    val model: String?,
    val brand: String?,
    val osVersion: String,
    val locale: String?,
    val timezone: String?,
    val carrier: String,
    val networkType: String,
    val screenSize: String,
    val uptime: Long,
    val appVersion: String
) {
    // Two fixed values are folded into the hash alongside the properties
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next hash. A null nullable
        // field adds 0. The two constants are the same in every instance, so objects that are
        // equal still get equal hashes.
        var result = timestamp.hashCode()
        result = result * 31 + (model?.hashCode() ?: 0)
        result = result * 31 + (brand?.hashCode() ?: 0)
        result = result * 31 + osVersion.hashCode()
        result = result * 31 + (locale?.hashCode() ?: 0)
        result = result * 31 + (timezone?.hashCode() ?: 0)
        result = result * 31 + carrier.hashCode()
        result = result * 31 + networkType.hashCode()
        result = result * 31 + screenSize.hashCode()
        result = result * 31 + 70403.hashCode()
        result = result * 31 + uptime.hashCode()
        result = result * 31 + appVersion.hashCode()
        result = result * 31 + 1755630788835L.hashCode()
        return result
    }
}
