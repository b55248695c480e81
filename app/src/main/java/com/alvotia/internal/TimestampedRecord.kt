package com.alvotia.internal

/**
 * Immutable record of an optional key, token, version and timestamp.
 */
internal data class TimestampedRecord(
    val key: String?,
    val token: String,
    val version: Int,
    val timestamp: Long
)
