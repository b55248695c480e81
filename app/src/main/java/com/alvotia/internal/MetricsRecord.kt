/*
 * Records a start and end time, which are required, plus optional parent, label and numeric
 * measures.
 */
package com.alvotia.internal

internal data class MetricsRecord(
    val startTime: Long,
    val endTime: Long,
    val parentId: Long?,
    val label: String?,
    val count: Long?,
    val ratio: Double?,
    val total: Long?
)
