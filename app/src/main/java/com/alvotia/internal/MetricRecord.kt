package com.alvotia.internal

data class MetricRecord(
    @JvmField val name: String?,
    @JvmField val category: String?,
    @JvmField val count: Int?,
    @JvmField val ratio: Float?,
)
