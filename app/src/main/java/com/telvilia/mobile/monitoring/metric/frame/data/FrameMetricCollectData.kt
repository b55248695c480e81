/*
 * Accumulates frame counts, duration histograms and summed rendering times for idle and scrolling
 * phases, then condenses them into a FrameMetricReportData. Callers write the public lists, arrays
 * and counters directly. buildReport merges each phase's FrameData list and adds the two phases
 * for totals. It then derives averages and slow or frozen flags from the merged counts. reset
 * returns every field to its starting state so one instance can be reused.
 */
package com.telvilia.mobile.monitoring.metric.frame.data

import android.util.SparseIntArray

internal class FrameMetricCollectData {
    /**
     * Starts with one zeroed entry so reduce in buildReport never runs on an empty list.
     */
    val idleFrames = mutableListOf(FrameData())

    val scrollFrames = mutableListOf(FrameData())

    /**
     * Histograms keyed by frame duration, holding frame counts; accumulateHistogram can add into
     * them.
     */
    val totalFrameDurations: SparseIntArray = SparseIntArray()
    val scrollFrameDurations: SparseIntArray = SparseIntArray()
    val idleFrameDurations: SparseIntArray = SparseIntArray()

    /**
     * Running sums divided by frame counts in buildReport; their unit is whatever the writer uses.
     */
    var totalRenderingTime = 0L
    var idleRenderingTime = 0L
    var scrollRenderingTime = 0L

    var traceStartTime = 0L
    var traceEndTime = 0L

    /**
     * Re-adds a zeroed FrameData after each clear to keep the lists non-empty.
     */
    fun reset() {
        idleFrames.clear()
        idleFrames.add(FrameData())

        scrollFrames.clear()
        scrollFrames.add(FrameData())

        totalFrameDurations.clear()
        scrollFrameDurations.clear()
        idleFrameDurations.clear()

        totalRenderingTime = 0L
        idleRenderingTime = 0L
        scrollRenderingTime = 0L
        traceStartTime = 0L
        traceEndTime = 0L
    }

    fun buildReport(): FrameMetricReportData {
        val idleFrame = idleFrames.reduce { acc, frameData -> acc.mergeFrameData(frameData) }
        val scrollFrame = scrollFrames.reduce { acc, frameData -> acc.mergeFrameData(frameData) }
        // Totals are idle plus scroll, so totalRenderingTime is averaged over both phases' frames.
        val totalFrame = idleFrame.mergeFrameData(scrollFrame)

        // Needs more than one frame, else null; Long division truncates, e.g. 1000 over 3 frames
        // gives 333.
        val averageTotalRenderingTime = if (totalFrame.totalFrames > 1) totalRenderingTime / totalFrame.totalFrames else null
        val averageIdleRenderingTime = if (idleFrame.totalFrames > 1) idleRenderingTime / idleFrame.totalFrames else null
        val averageScrollRenderingTime = if (scrollFrame.totalFrames > 1) scrollRenderingTime / scrollFrame.totalFrames else null

        return FrameMetricReportData(
            idleFrameData = idleFrame,
            scrollFrameData = scrollFrame,
            totalFrameData = totalFrame,

            averageTotalRenderingTime = averageTotalRenderingTime?.toInt(),
            averageIdleRenderingTime = averageIdleRenderingTime?.toInt(),
            averageScrollRenderingTime = averageScrollRenderingTime?.toInt(),

            isTotalSlow = totalFrame.isSlowAboveThreshold(),
            isIdleSlow = idleFrame.isSlowAboveThreshold(),
            isScrollSlow = scrollFrame.isSlowAboveThreshold(),

            isTotalFrozen = totalFrame.isFrozenAboveThreshold(),
            isIdleFrozen = idleFrame.isFrozenAboveThreshold(),
            isScrollFrozen = scrollFrame.isFrozenAboveThreshold(),
            traceStartTime = traceStartTime,
            traceEndTime = traceEndTime
        )
    }
}
