package com.alvotia.internal

internal data class DeviceSignalPayload(
    val deviceId: String?,
    val sessionToken: String?,
    @JvmField val label: String?,
    val retryCount: Int?,
    val timestamp: Long?,
    val userAgent: String?,
    val isEnabled: Boolean,
    val eventList: List<Any?>?,
    val sequenceNumber: Long?,
)
