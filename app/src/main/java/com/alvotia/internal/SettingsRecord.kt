package com.alvotia.internal

data class SettingsRecord(
    @JvmField val active: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val retryCount: Int,
    @JvmField val maxCount: Int,
    @JvmField val timeoutMs: Int,
    @JvmField val limit: Int,
    @JvmField val ratio: Double,
    @JvmField val priority: Int,
    @JvmField val mode: String?,
    @JvmField val version: Int?
)
