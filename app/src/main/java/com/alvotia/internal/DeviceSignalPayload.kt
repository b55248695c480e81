package com.alvotia.internal

internal data class DeviceSignalPayload(
    @JvmField val deviceId: String?,
    @JvmField val sessionToken: String?,
    @JvmField val label: String?,
    @JvmField val retryCount: Int?,
    @JvmField val timestamp: Long?,
    @JvmField val userAgent: String?,
    @JvmField val isEnabled: Boolean,
    @JvmField val eventList: List<Any?>?,
    @JvmField val sequenceNumber: Long?,
)
