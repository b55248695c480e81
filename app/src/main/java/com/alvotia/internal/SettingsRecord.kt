package com.alvotia.internal

data class SettingsRecord(
    val active: Boolean,
    val enabled: Boolean,
    val retryCount: Int,
    val maxCount: Int,
    val timeoutMs: Int,
    val limit: Int,
    val ratio: Double,
    val priority: Int,
    val mode: String?,
    val version: Int?
)
