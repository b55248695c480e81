package com.alvotia.internal

internal data class TimedEntry(
    val code: Int,
    val timestamp: Long,
    val label: String?
)
