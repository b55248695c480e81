package com.alvotia.internal

internal data class DeviceInfoRecord2(
    @JvmField val startMs: Long?,
    @JvmField val endMs: Long?,
    @JvmField val sizeBytes: Long?,
    @JvmField val name: String?,
    @JvmField val timeoutMs: Long?,
    @JvmField val token: String?,
    @JvmField val retryCount: Long?,
    @JvmField val label: String?
)
