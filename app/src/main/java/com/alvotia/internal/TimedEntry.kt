/*
 * Holds a code, a Long timestamp and a nullable label as a value-compared data class.
 */
package com.alvotia.internal

internal data class TimedEntry(
    @JvmField val code: Int,
    @JvmField val timestamp: Long,
    @JvmField val label: String?
)
