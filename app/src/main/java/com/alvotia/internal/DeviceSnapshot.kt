/*
 * Immutable record of one sample's timing, count and index, with nullable device, session,
 * charging, network, location and battery details.
 */
package com.alvotia.internal

data class DeviceSnapshot(
    val startTime: Long,
    val endTime: Long,
    val sampleCount: Int,
    val sampleIndex: Int,
    val durationMillis: Long,
    val deviceId: String?,
    val sessionId: String?,
    val isCharging: Boolean?,
    val networkName: String?,
    val location: ExitDetails?,
    val battery: ConfigSnapshot?,
)
