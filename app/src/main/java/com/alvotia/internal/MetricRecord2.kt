package com.alvotia.internal

data class MetricRecord2(
    val ratio: Double,
    val label: String?,
    val count: Int?,
    val score: Double?
)
