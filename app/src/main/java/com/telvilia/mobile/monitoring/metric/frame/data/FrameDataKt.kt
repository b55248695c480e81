/*
 * Helpers that sum FrameData counters, flag slow or frozen shares against fixed ratios, and add
 * duration histograms together.
 */
@file:JvmName("FrameDataKt")

package com.telvilia.mobile.monitoring.metric.frame.data

import android.util.SparseIntArray

internal fun FrameData.mergeFrameData(frameData: FrameData) = FrameData(
    totalFrames = this.totalFrames + frameData.totalFrames,
    slowFrames = this.slowFrames + frameData.slowFrames,
    frozenFrames = this.frozenFrames + frameData.frozenFrames
)

/**
 * Null when there are no frames; otherwise true only above half, e.g. 6 slow of 10 gives 0.6,
 * true.
 */
internal fun FrameData.isSlowAboveThreshold() =
    if (this.totalFrames == 0L) null
    else (this.slowFrames.toFloat() / this.totalFrames.toFloat()) > 0.5

/**
 * Threshold is 0.1%: 2 frozen of 1000 gives 0.002, true; 0 frozen is false.
 */
internal fun FrameData.isFrozenAboveThreshold() =
    if (this.totalFrames == 0L) null
    else (this.frozenFrames.toFloat() / this.totalFrames.toFloat()) > 0.001

/**
 * Adds a frame-duration histogram (duration in ms -> frame count) into this one, key by key.
 */
internal fun SparseIntArray.accumulateHistogram(histogram: SparseIntArray) {
    for (index in 0 until histogram.size()) {
        val duration = histogram.keyAt(index)
        // A missing key reads as 0, so new durations are inserted and existing counts summed.
        put(duration, get(duration) + histogram.valueAt(index))
    }
}
