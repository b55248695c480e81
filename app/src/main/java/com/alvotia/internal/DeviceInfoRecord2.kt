package com.alvotia.internal

internal data class DeviceInfoRecord2(
    val startMs: Long?,
    val endMs: Long?,
    val sizeBytes: Long?,
    val name: String?,
    val timeoutMs: Long?,
    val token: String?,
    val retryCount: Long?,
    val label: String?
)
