package com.alvotia.internal

data class SessionRecord2(
    val timestampMillis: Long? = null,
    val durationMillis: Long? = null,
    val sizeBytes: Long? = null,
    val label: String? = null,
    val level: Int,
    val source: String?,
    val items: List<*>? = null
)
