/*
 * Pairs a key with a fixed timestamp and an optional expiry that starts null and may be set later.
 */
package com.alvotia.internal

data class TimedEntry2(
    val key: String,
    val timestamp: Long,
    var expiry: Long? = null,
)
