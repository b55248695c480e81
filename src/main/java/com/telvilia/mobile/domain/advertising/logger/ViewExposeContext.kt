/*
 * Tracks how much of a view is visible across successive updateExposure calls and accumulates
 * exposure time into a UEExposeContext. Each call snapshots currentState into previousState,
 * measures the new visible ratio, and buckets it into UE and enriched levels. It then credits the
 * time between the two samples according to whether both samples, one, or neither were above each
 * level threshold.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import com.telvilia.mobile.domain.advertising.logger.tools.ViewExposeUtil

internal class ViewExposeContext(
    private val ueRatioLevels: FloatArray,
    private val enrichedRatioLevels: FloatArray
) {

    class Context {
        var timestamp: Long = 0
        var ratio: Float = 0f
        var ueLevel: Int = 0
        var enrichedLevel: Int = 0
        val visibleRect: Rect = Rect()

        /**
         * Copies the rectangle's values rather than the reference, so the two states never share a
         * Rect.
         */
        fun copyFrom(context: Context) {
            timestamp = context.timestamp
            ratio = context.ratio
            visibleRect.set(context.visibleRect)
            ueLevel = context.ueLevel
            enrichedLevel = context.enrichedLevel
        }
    }

    private val previousState = Context()
    val currentState = Context()

    private fun isLevelPositive(level: Int) = level > 0
    private fun isLevelAboveOne(level: Int) = level > 1
    val hasLevelChanged: Boolean
        get() {
            // Only enriched levels are compared; a change in UE level alone returns false.
            return previousState.enrichedLevel != currentState.enrichedLevel
        }

    /**
     * Returns 0 at or below the first bound, i+1 inside the half-open interval [levels[i],
     * levels[i+1]), and levels.size at or above the last bound. For example, with levels [0, 0.5,
     * 1], ratio 0.7 gives 2 and ratio 1.0 gives 3.
     */
    fun findRatioLevel(ratioLevels: FloatArray, ratio: Float): Int {
        if (ratioLevels.size < 2) return 0
        if (ratio <= ratioLevels[0]) return 0
        for (i in 0 until ratioLevels.size - 1) {
            if (ratio >= ratioLevels[i] && ratio < ratioLevels[i + 1]) {
                return i + 1
            }
        }
        return ratioLevels.size
    }

    fun updateExposure(view: View, ueExposeContext: UEExposeContext, logHelpers: Iterator<UELoggerHelper>?) {
        ueExposeContext.exposureCount++
        previousState.copyFrom(currentState)
        currentState.timestamp = SystemClock.elapsedRealtime()
        currentState.ratio = ViewExposeUtil.getVisibleRatio(
            targetView = view,
            logHelpers = logHelpers,
            currentVisibleRect = currentState.visibleRect
        )
        currentState.ueLevel = findRatioLevel(ueRatioLevels, currentState.ratio)
        currentState.enrichedLevel = findRatioLevel(enrichedRatioLevels, currentState.ratio)
        val deltaTime = currentState.timestamp - previousState.timestamp
        // A zero previous timestamp marks the first sample, which credits no time.
        if (previousState.timestamp != 0L) {
            if (isLevelPositive(previousState.ueLevel) && isLevelPositive(currentState.ueLevel)) {
                ueExposeContext.lastTimeMillis += deltaTime
            } else if (isLevelPositive(previousState.ueLevel) != isLevelPositive(currentState.ueLevel)) {
                // When a threshold is crossed in either direction, half the gap, capped at 100 ms,
                // is credited: a 300 ms gap adds 50.
                ueExposeContext.lastTimeMillis += deltaTime.coerceAtMost(
                    100L
                ) / 2
            }
            // first time exposure
            if (isLevelAboveOne(previousState.ueLevel) && isLevelAboveOne(currentState.ueLevel)) {
                ueExposeContext.firstTimeMillis += deltaTime
            } else if (isLevelAboveOne(previousState.ueLevel) != isLevelAboveOne(currentState.ueLevel)) {
                ueExposeContext.firstTimeMillis += deltaTime.coerceAtMost(
                    100L
                ) / 2
            }
        }
    }
}
