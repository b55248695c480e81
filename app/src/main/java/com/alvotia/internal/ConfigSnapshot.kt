package com.alvotia.internal

/**
 * ConfigSnapshot : An immutable holder of nullable configuration fields.
 */
data class ConfigSnapshot(
    val startTime: Long?,
    val endTime: Long?,
    val label: String?,
    val sourceUrl: String?,
    val version: String?,
    val token: String?,
    val region: String?,
    val sampleCount: Long?,
    val retryCount: Long?,
    val timeoutMs: Long?,
    val items: List<*>?,
    val maxSize: Long?,
    val minSize: Long?,
    val flags: Long?
)
