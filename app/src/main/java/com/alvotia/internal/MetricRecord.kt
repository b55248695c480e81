package com.alvotia.internal

data class MetricRecord(
    val name: String?,
    val category: String?,
    val count: Int?,
    val ratio: Float?,
)
