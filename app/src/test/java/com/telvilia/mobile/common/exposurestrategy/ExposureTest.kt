/*
 * Checks how impression counters accumulate as each impressionIncremented call returns the updated
 * exposure, with times in epoch seconds from a fixed start.
 */
package com.telvilia.mobile.common.exposurestrategy

import org.junit.Assert.assertEquals
import org.junit.Test

class ExposureTest {
    private val start = 1_700_000_000L

    private fun period(seconds: Long, session: String) = Exposure.Period(start + seconds, "life", session, false)

    @Test
    fun impressionsCountPerSessionAndPerRollingDay() {
        // Four impressions over two sessions, the last one day after the first. The session count
        // restarts on s2, giving 2 impressions for the current session. The day count restarts at
        // 86,400 seconds, leaving 1 impression for the second day.
        val exposure = Exposure()
            .impressionIncremented(period(0L, "s1"))
            .impressionIncremented(period(1_000L, "s1"))
            .impressionIncremented(period(2_000L, "s2"))
            .impressionIncremented(period(86_400L, "s2"))

        assertEquals(4L, exposure.impressions)
        assertEquals(4L, exposure.impressionsDuringAppLife)
        assertEquals(2L, exposure.sessionsWithExposure)
        assertEquals(2L, exposure.impressionsDuringSession)
        assertEquals(2L, exposure.daysWithExposure)
        assertEquals(1L, exposure.impressionsDuringDay)
        assertEquals(start, exposure.firstImpressionEpochSeconds)
        assertEquals(start + 86_400L, exposure.lastExposureEpochSeconds)
    }
}
