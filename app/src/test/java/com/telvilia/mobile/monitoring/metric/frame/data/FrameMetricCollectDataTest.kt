/*
 * Checks the frame report built from the idle and scroll frame lists and the rendering times, and
 * that reset empties it.
 */
package com.telvilia.mobile.monitoring.metric.frame.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FrameMetricCollectDataTest {
    @Test
    fun reportMergesFramesAndFlagsSlowAndFrozenShares() {
        val data = FrameMetricCollectData()
        data.idleFrames.add(FrameData(totalFrames = 10, slowFrames = 6, frozenFrames = 0))
        data.scrollFrames.add(FrameData(totalFrames = 30, slowFrames = 4, frozenFrames = 1))
        data.totalRenderingTime = 1000L
        data.idleRenderingTime = 200L

        val report = data.buildReport()

        // Totals add across both lists: 10+30 frames, 6+4 slow and 0+1 frozen.
        assertEquals(FrameData(40, 10, 1), report.totalFrameData)
        // Each average divides a time by a frame count: 1000/40 = 25 for the total, and 200/10 =
        // 20 over the idle frames.
        assertEquals(25, report.averageTotalRenderingTime)
        assertEquals(20, report.averageIdleRenderingTime)
        // Idle has 6 of 10 frames slow and is flagged. Overall, 10 of 40 are slow and it is not
        // flagged.
        assertEquals(true, report.isIdleSlow)
        assertEquals(false, report.isTotalSlow)
        assertEquals(false, report.isIdleFrozen)
        assertEquals(true, report.isScrollFrozen)
    }

    @Test
    fun resetLeavesAnEmptyReport() {
        val data = FrameMetricCollectData()
        data.scrollFrames.add(FrameData(totalFrames = 5, slowFrames = 5))
        data.reset()

        val report = data.buildReport()

        assertEquals(FrameData(), report.totalFrameData)
        // With no frames, the averages and flags are null rather than zero or false.
        assertNull(report.averageTotalRenderingTime)
        assertNull(report.isTotalSlow)
    }
}
