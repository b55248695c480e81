/*
 * Builds the time, session and day context for each exposure increment from values the subclass
 * supplies. Each of the four final increment operations creates a fresh Exposure.Period and passes
 * it to the matching method on the exposure, returning what that method returns.
 */
package com.telvilia.mobile.common.exposurestrategy

import com.telvilia.mobile.common.module.FeatureControl

internal abstract class AbstractExposureIncrementer : Exposure.Incrementer {

    protected abstract val epochSeconds: Long
    protected abstract val sessionId: String
    protected abstract val dayId: String

    /**
     * The abstract values and the feature flag are read again on every increment, so a changed
     * clock, session, day or flag applies to the next call.
     */
    private fun createPeriod()= Exposure.Period(
        epochSeconds = epochSeconds,
        sessionId = sessionId,
        dayId = dayId,
        useLatestExposureForAll = FeatureControl.isFeatureEnabled("ECFS-72696/shouldApplyLastExposureEpochSecondsForAllOperations")
    )

    final override fun incrementDaysWithVisit(exposure: Exposure) = exposure.daysWithVisitIncremented(createPeriod())

    final override fun incrementDismissal(exposure: Exposure) = exposure.dismissalIncremented(createPeriod())

    final override fun incrementImpression(exposure: Exposure) = exposure.impressionIncremented(createPeriod())

    final override fun incrementVisit(exposure: Exposure) = exposure.visitIncremented(createPeriod())
}
