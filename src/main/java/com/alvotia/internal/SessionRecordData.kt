package com.alvotia.internal

data class SessionRecordData(
    val createdAt: Long,
    val updatedAt: Long,
    val sampleCount: Int,
    val flags: Int,
    val durationMs: Long,
    val sessionId: String?,
    val userAgent: String?,
    val enabled: Boolean?,
    val deviceInfo: ConfigSnapshot?,
    val locationInfo: Location?
)
