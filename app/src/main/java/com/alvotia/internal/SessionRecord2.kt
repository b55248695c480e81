package com.alvotia.internal

data class SessionRecord2(
    @JvmField val timestampMillis: Long? = null,
    @JvmField val durationMillis: Long? = null,
    @JvmField val sizeBytes: Long? = null,
    @JvmField val label: String? = null,
    @JvmField val level: Int,
    @JvmField val source: String?,
    @JvmField val items: List<*>? = null
)
