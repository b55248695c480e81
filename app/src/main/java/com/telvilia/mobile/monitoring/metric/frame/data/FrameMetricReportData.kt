/*
 * Immutable result of FrameMetricCollectData.buildReport: merged counts per phase and overall,
 * truncated average rendering times and slow or frozen flags. Averages are null with one frame or
 * none; flags are null with no frames.
 */
package com.telvilia.mobile.monitoring.metric.frame.data

data class FrameMetricReportData(
    val idleFrameData: FrameData,
    val scrollFrameData: FrameData,
    val totalFrameData: FrameData,

    val averageTotalRenderingTime: Int?,
    val averageIdleRenderingTime: Int?,
    val averageScrollRenderingTime: Int?,

    val isTotalSlow: Boolean?,
    val isIdleSlow: Boolean?,
    val isScrollSlow: Boolean?,

    val isTotalFrozen: Boolean?,
    val isIdleFrozen: Boolean?,
    val isScrollFrozen: Boolean?,

    val traceStartTime: Long,
    val traceEndTime: Long,
)
